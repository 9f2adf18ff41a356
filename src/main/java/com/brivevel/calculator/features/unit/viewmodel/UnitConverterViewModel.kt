/*
 * Converts values between the units of one category, taken from the navigation argument, and keeps
 * the two rows in sync. Each edit or unit change passes the state through converted, which refills
 * the row that is not selected. A conversion goes to the category's base unit and back out with
 * toBase and fromBase. Intermediate values use DECIMAL128 and are rounded to 15 significant digits
 * at the end. The category's history is collected from the repository into unitHistory.
 */
package com.brivevel.calculator.features.unit.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.brivevel.calculator.R
import com.brivevel.calculator.data.local.entity.UnitHistoryEntity
import com.brivevel.calculator.data.repository.UnitHistoryRepository
import com.brivevel.calculator.features.unit.ui.UnitConverterConstants
import com.brivevel.calculator.features.unit.ui.UnitConverterConstants.UnitDef
import com.brivevel.calculator.util.format.NumberFormatService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.MathContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Values are the raw typed or computed strings; selectedField 1 is the from row, 2 the to row.
 */
data class UnitConverterUiState(
    val fromUnit: UnitDef,
    val toUnit: UnitDef,
    val fromValue: String = "",
    val toValue: String = "",
    val selectedField: Int = 1
)

/**
 * Converts between the units of one category (the "category" argument of route unit/{category}).
 * The selected field is the input; the other field always holds its converted value.
 */
@HiltViewModel
class UnitConverterViewModel @Inject constructor(
    private val numberFormatService: NumberFormatService,
    private val unitHistoryRepo: UnitHistoryRepository,
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * checkNotNull throws IllegalStateException when the route supplies no category.
     */
    private val category: String = checkNotNull(savedStateHandle["category"])

    /**
     * getValue throws for a category that is not a key of units.
     */
    val availableUnits: List<UnitDef> = UnitConverterConstants.units.getValue(category)

    /**
     * The rows start with the category's first two units, so each category needs at least two.
     */
    var uiState by mutableStateOf(UnitConverterUiState(availableUnits[0], availableUnits[1]))
        private set

    /** This category's history, newest first. */
    var unitHistory by mutableStateOf(emptyList<UnitHistoryEntity>())
        private set

    init {
        viewModelScope.launch {
            unitHistoryRepo.getHistory(category).collect { unitHistory = it }
        }
    }

    fun onSelectField(field: Int) {
        // Only the input row changes, and no conversion runs, so both values stay as they were.
        uiState = uiState.copy(selectedField = field)
    }

    /** Sets the selected row's value and converts it into the other row. A second '.' is ignored. */
    fun onValueChange(value: String) {
        // For example, "3.1." is rejected and the selected row keeps "3.1".
        if (value.count { it == '.' } > 1) return
        val s = uiState
        uiState = converted(if (s.selectedField == 1) s.copy(fromValue = value) else s.copy(toValue = value))
    }

    fun onFromUnitSelected(unit: UnitDef) {
        uiState = converted(uiState.copy(fromUnit = unit))
    }

    fun onToUnitSelected(unit: UnitDef) {
        uiState = converted(uiState.copy(toUnit = unit))
    }

    fun formatNumber(input: String, fullPrecision: Boolean): String =
        numberFormatService.formatNumber(input, fullPrecision)

    suspend fun addToHistory(fromVal: String, fromUnit: String, toVal: String, toUnit: String) {
        unitHistoryRepo.insert(
            UnitHistoryEntity(
                category = category,
                fromValue = fromVal,
                fromUnit = fromUnit,
                toValue = toVal,
                toUnit = toUnit,
                timestamp = System.currentTimeMillis()
            )
        )
    }

    /**
     * The selected row is the source: field 1 converts from the from row into the to row, and any
     * other value converts from the to row into the from row.
     */
    private fun converted(s: UnitConverterUiState): UnitConverterUiState =
        if (s.selectedField == 1) s.copy(toValue = convert(s.fromValue, s.fromUnit, s.toUnit))
        else s.copy(fromValue = convert(s.toValue, s.toUnit, s.fromUnit))

    /** "" when the input is not a number yet (e.g. "" or ".") or the result is infinite. */
    private fun convert(input: String, from: UnitDef, to: UnitDef): String {
        // Inputs such as "", "." or "-" give null here and leave the other row empty.
        val value = input.toBigDecimalOrNull() ?: return ""
        return try {
            // For example, 212 Fahrenheit goes to (212 − 32) × 5 / 9 = 100, and Kelvin adds 273.15
            // to give "373.15". A result of 1/3 is cut to 15 digits, 0.333333333333333.
            fromBase(toBase(value, from), to).round(RESULT).stripTrailingZeros().toPlainString()
        } catch (e: ArithmeticException) {
            "" // a pace or a fuel economy of 0
        }
    }

    // Temperature's base is Celsius. A pace and MPG are inverse to their bases, so each formula is
    // its own inverse.
    private fun toBase(v: BigDecimal, unit: UnitDef): BigDecimal = when (unit.nameRes) {
        R.string.UnitConvCatTemperature_Kelvin -> v - KELVIN_OFFSET
        R.string.UnitConvCatTemperature_Fahrenheit -> (v - FAHRENHEIT_OFFSET).multiply(FIVE).divide(NINE, MC)
        // For example, 491.67 Rankine times 5/9 is 273.15, and minus 273.15 gives 0.
        R.string.UnitConvCatTemperature_Rankine -> v.multiply(FIVE).divide(NINE, MC) - KELVIN_OFFSET
        // For example, 5 min/km becomes 1000 / 300 = 3.333… m/s. An input of 0 throws in the
        // division.
        R.string.UnitConvCatSpeed_MinutePerKilometer -> pace(v)
        // The base is factorToBase / v. For v = 0, divide throws ArithmeticException, which
        // convert catches.
        R.string.UnitConvCatFuelEconomy_MPG_US, R.string.UnitConvCatFuelEconomy_MPG_UK -> unit.factorToBase.divide(v, MC)
        else -> v.multiply(unit.factorToBase)
    }

    private fun fromBase(b: BigDecimal, unit: UnitDef): BigDecimal = when (unit.nameRes) {
        R.string.UnitConvCatTemperature_Kelvin -> b + KELVIN_OFFSET
        // For example, 0 in the base becomes 0 × 9 / 5 + 32 = 32.
        R.string.UnitConvCatTemperature_Fahrenheit -> b.multiply(NINE).divide(FIVE, MC) + FAHRENHEIT_OFFSET
        R.string.UnitConvCatTemperature_Rankine -> (b + KELVIN_OFFSET).multiply(NINE).divide(FIVE, MC)
        R.string.UnitConvCatSpeed_MinutePerKilometer -> pace(b)
        R.string.UnitConvCatFuelEconomy_MPG_US, R.string.UnitConvCatFuelEconomy_MPG_UK -> unit.factorToBase.divide(b, MC)
        else -> b.divide(unit.factorToBase, MC)
    }

    /** m/s = 1000 / (60 × min/km), and the other way round alike. */
    private fun pace(v: BigDecimal): BigDecimal = BigDecimal(1000).divide(BigDecimal(60).multiply(v), MC)

    private companion object {
        // The 34 digits of DECIMAL128 keep the rounding of divisions such as 5/9 below the 15
        // digits shown.
        val MC: MathContext = MathContext.DECIMAL128
        // Results are rounded to 15 significant digits before trailing zeros are stripped.
        val RESULT = MathContext(15)
        val FIVE = BigDecimal(5)
        val NINE = BigDecimal(9)
        val KELVIN_OFFSET = BigDecimal("273.15")
        val FAHRENHEIT_OFFSET = BigDecimal(32)
    }
}
