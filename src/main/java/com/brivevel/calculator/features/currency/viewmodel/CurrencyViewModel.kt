/*
 * Keeps two amount rows converted through exchange rates whose base is the first row's currency,
 * and stores every edit through the repository. At start the stored prefs are read before the
 * first rate load, while history and connectivity are collected in their own coroutines. Each edit
 * goes through converted(), which uses only rates fetched for the current first currency, and then
 * savePrefs writes a snapshot. loadRates cancels any fetch still running, so only the latest
 * base's rates land in rates. When they arrive, the current state is converted again and the
 * passive row fills in.
 */
package com.brivevel.calculator.features.currency.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivevel.calculator.data.ConnectivityObserver
import com.brivevel.calculator.data.local.entity.CurrencyHistoryEntity
import com.brivevel.calculator.data.local.entity.CurrencyPrefsEntity
import com.brivevel.calculator.data.repository.CurrencyHistoryRepository
import com.brivevel.calculator.data.repository.CurrencyRates
import com.brivevel.calculator.data.repository.CurrencyRepository
import com.brivevel.calculator.util.format.NumberFormatService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Two currency rows; typing into the active row converts into the other one. The rates are those
 * of the first row's currency (the base), so amount2 = amount1 * rate of currency2.
 */
@HiltViewModel
class CurrencyViewModel @Inject constructor(
    private val repo: CurrencyRepository,
    val numberFormatService: NumberFormatService,
    private val connectivityObserver: ConnectivityObserver,
    private val currencyHistoryRepo: CurrencyHistoryRepository
) : ViewModel() {

    /**
     * The rows in their stored form; replaced by the stored prefs once they are read.
     */
    var uiState by mutableStateOf(
        CurrencyPrefsEntity(activeField = 1, currency1 = "EUR", currency2 = "USD", amount1 = "", amount2 = "")
    )
        private set

    /**
     * Code to name; empty until the list is loaded, and when there is none.
     */
    var currencies by mutableStateOf<Map<String, String>>(emptyMap())
        private set

    /**
     * Rates of currency1, with their fetch time; null while there are none.
     */
    var rates by mutableStateOf<CurrencyRates?>(null)
        private set

    /**
     * Newest first.
     */
    var history by mutableStateOf<List<CurrencyHistoryEntity>>(emptyList())
        private set

    /**
     * The one fetch in flight. loadRates cancels it before starting another, so an older base's
     * rates can never overwrite a newer one's. refreshData hands it out so the caller can wait on
     * it.
     */
    private var ratesJob: Job? = null

    init {
        viewModelScope.launch {
            // The prefs are read before the first loadRates so that the fetch uses the stored
            // currency1 rather than the default EUR.
            repo.loadPrefs()?.let { uiState = it }
            loadRates(forceRefresh = false)
        }
        viewModelScope.launch {
            currencyHistoryRepo.history.collect { history = it }
        }
        viewModelScope.launch {
            // The first value is the state at start; only a later return of the network loads.
            connectivityObserver.isOnline.drop(1).filter { it }.collect { loadRates(forceRefresh = false) }
        }
    }

    /**
     * Sets the active row's amount and converts it into the other row. A second '.' is ignored.
     */
    fun onValueChange(value: String) {
        // For example, typing "1.2." is rejected and the row keeps "1.2".
        if (value.count { it == '.' } > 1) return
        uiState = converted(
            if (uiState.activeField == 1) uiState.copy(amount1 = value) else uiState.copy(amount2 = value)
        )
        // The state is saved after conversion, so both rows are stored.
        savePrefs()
    }

    fun onSelectField(field: Int) {
        // Selecting the row that is already active saves nothing. Switching rows does not convert,
        // so the other row keeps its value until the next edit.
        if (field == uiState.activeField) return
        uiState = uiState.copy(activeField = field)
        savePrefs()
    }

    /**
     * A new first currency needs the rates of that base; a new second one uses the rates at hand.
     */
    fun onCurrencySelected(field: Int, code: String) {
        // For field 1 this runs while rates still have the old base, so converted finds no rate
        // and empties the passive row until loadRates brings the new base's rates.
        uiState = converted(if (field == 1) uiState.copy(currency1 = code) else uiState.copy(currency2 = code))
        savePrefs()
        if (field == 1) loadRates(forceRefresh = false)
    }

    /**
     * Fetches the list and the rates again, whether or not the cache is current; the returned job
     * ends when they are in.
     */
    fun refreshData(): Job? {
        // loadRates always assigns ratesJob, so after this call the returned job is the fetch just
        // started.
        loadRates(forceRefresh = true)
        return ratesJob
    }

    suspend fun addToHistory(amountFrom: String, currencyFrom: String, amountTo: String, currencyTo: String) {
        currencyHistoryRepo.add(
            CurrencyHistoryEntity(
                amountFrom = amountFrom,
                currencyFrom = currencyFrom,
                amountTo = amountTo,
                currencyTo = currencyTo,
                timestamp = System.currentTimeMillis()
            )
        )
    }

    fun loadRates(forceRefresh: Boolean) {
        val base = uiState.currency1
        // Rates of another base are dropped at once, so converted cannot use them and the UI sees
        // null until the new fetch ends.
        if (rates?.base != base) rates = null
        // Cancelling the previous fetch keeps its late result from replacing rates for the base
        // captured here.
        ratesJob?.cancel()
        ratesJob = viewModelScope.launch {
            // The list is fetched only when forced or not yet loaded. An empty result leaves
            // currencies empty, so the next call fetches it again.
            if (forceRefresh || currencies.isEmpty()) currencies = repo.getCurrencyList(forceRefresh)
            rates = repo.getRates(base, forceRefresh)
            // This converts the current uiState, not the state at launch, so edits made during the
            // fetch are kept and their passive row is filled.
            uiState = converted(uiState)
        }
    }

    /**
     * state with the active row's amount converted into the other row; that row is empty when the
     * amount is not a number or there is no rate for it.
     */
    private fun converted(state: CurrencyPrefsEntity): CurrencyPrefsEntity {
        // The rate is used only when the rates' base equals state.currency1. For example, rates
        // for EUR while currency1 is GBP give null.
        val rate = rates?.takeIf { it.base == state.currency1 }?.rates?.get(state.currency2)
        val amount = (if (state.activeField == 1) state.amount1 else state.amount2).toBigDecimalOrNull()
        // In reverse, amount2 "20" with rate 1.25 gives 20 / 1.25 = 16.00, which is stripped to
        // "16".
        val result = when {
            // A zero rate gives an empty row instead of a division by zero when converting back.
            rate == null || amount == null || rate.signum() == 0 -> null
            // For example, "10" times rate 1.0856 is 10.856, rounded HALF_UP to 10.86. A value of
            // 20.00 strips to 2E+1, and toPlainString prints it as "20".
            state.activeField == 1 -> amount.multiply(rate).setScale(2, RoundingMode.HALF_UP)
            else -> amount.divide(rate, 2, RoundingMode.HALF_UP)
        }?.stripTrailingZeros()?.toPlainString() ?: ""
        return if (state.activeField == 1) state.copy(amount2 = result) else state.copy(amount1 = result)
    }

    /**
     * The state is captured before the launch, so the write stores the state at call time even if
     * uiState changes before the coroutine runs.
     */
    private fun savePrefs() {
        val prefs = uiState
        viewModelScope.launch { repo.savePrefs(prefs) }
    }
}
