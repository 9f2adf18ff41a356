/*
 * Lays out the currency converter and connects it to CurrencyViewModel. The two rows show the
 * amounts and codes from uiState; tapping a row sends its number to onSelectField, and its name
 * opens a picker that reports the chosen code. Keypad presses edit the active row's text through
 * onValueChange. Convert records the pair in history and then clears the input. A RecyclerView
 * shows the history with the newest entry at the bottom. Rates reload without forcing each time
 * the screen resumes.
 */
package com.brivevel.calculator.features.currency.ui

import android.view.View
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivevel.calculator.R
import com.brivevel.calculator.data.repository.CurrencyRates
import com.brivevel.calculator.data.repository.CurrencyRepository.Companion.DAY_MS
import com.brivevel.calculator.features.currency.viewmodel.CurrencyViewModel
import com.brivevel.calculator.features.unit.ui.UnitConverterKeyboard
import com.brivevel.calculator.util.FeedbackManager
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Two currency rows, the rates' date, the history and a keypad overlaid on the bottom half.
 * activeField 1 means the first row is being typed into and 2 the second.
 */
@Composable
fun CurrencyScreen(
    viewModel: CurrencyViewModel,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope
) {
    // Delegated, so the keypad lambdas read the current rows when they run.
    val state by viewModel::uiState
    // This is passed to both rows and the picker, so every tap goes through the same feedback.
    val feedback = FeedbackManager.rememberFeedbackManager()
    // The host view is what provideFeedback receives.
    val view = LocalView.current
    val clipboard = LocalClipboard.current
    // The text is resolved during composition, because stringResource is composable and can't be
    // called inside the launched copy coroutine.
    val copiedText = stringResource(R.string.value_copied)
    // Both rows and the history adapter share this function, so amounts are grouped the same way
    // everywhere.
    val formatNumber: (String) -> String = { viewModel.numberFormatService.formatNumber(it) }
    // It is a lambda rather than a value, so each keypad press reads the active row's text at the
    // moment it runs.
    val activeValue = { if (state.activeField == 1) state.amount1 else state.amount2 }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new lifecycle owner gets a fresh observer.
    DisposableEffect(lifecycleOwner) {
        // Rates that fell due while the app was away load on return.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.loadRates(forceRefresh = false)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The DisposableEffect block must end with a DisposableEffectResult; this one is built
        // from the same owner and observer that were registered above.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // Half of the height left after the 16dp padding. Example: with 600dp available, the
        // keypad takes 300dp.
        val keypadH = maxHeight * 0.5f

        // The bottom padding equals the keypad height, so the rows and history stay above the
        // keypad, which is drawn over the lower half.
        Column(Modifier.fillMaxSize().padding(bottom = keypadH)) {
            // The display name is looked up by code, and the code itself is shown when the map has
            // no entry for it.
            CurrencyRow(
                name = viewModel.currencies[state.currency1] ?: state.currency1,
                value = state.amount1,
                isSelected = state.activeField == 1,
                currencies = viewModel.currencies,
                formatNumber = formatNumber,
                onClick = { viewModel.onSelectField(1) },
                onCurrencySelected = { viewModel.onCurrencySelected(1, it) },
                onCopy = {
                    coroutineScope.launch {
                        // Because state is delegated, amount1 is read when the copy runs, not when
                        // the row was composed.
                        copyCurrencyValue(clipboard, state.amount1, snackbarHostState, copiedText)
                    }
                },
                feedbackManager = feedback,
                view = view
            )
            Spacer(Modifier.height(8.dp))
            CurrencyRow(
                name = viewModel.currencies[state.currency2] ?: state.currency2,
                value = state.amount2,
                isSelected = state.activeField == 2,
                currencies = viewModel.currencies,
                formatNumber = formatNumber,
                onClick = { viewModel.onSelectField(2) },
                onCurrencySelected = { viewModel.onCurrencySelected(2, it) },
                onCopy = {
                    coroutineScope.launch {
                        // This is the same as the first row's copy, but for amount2.
                        copyCurrencyValue(clipboard, state.amount2, snackbarHostState, copiedText)
                    }
                },
                feedbackManager = feedback,
                view = view
            )
            Spacer(Modifier.height(8.dp))
            // null shows the no-data text instead of the dates.
            RatesInfo(viewModel.rates)
            Spacer(Modifier.height(8.dp))
            // History
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clipToBounds()
            ) {
                // The adapter keeps the colours that were current when the RecyclerView was made.
                val onSurfaceVariantArgb = MaterialTheme.colorScheme.onSurfaceVariant.toArgb()
                // toArgb converts the theme colours to the Int form that TextView.setTextColor
                // takes.
                val primaryArgb = MaterialTheme.colorScheme.primary.toArgb()
                // The RecyclerView and its adapter are made once in factory; after that, update
                // only passes the current history and scrolls.
                AndroidView(
                    factory = { ctx ->
                        RecyclerView(ctx).apply {
                            // Reverse layout: position 0, the newest entry, sits at the bottom.
                            layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, true)
                            // The adapter has to be a CurrencyHistoryAdapter, because update casts
                            // to that type.
                            adapter = CurrencyHistoryAdapter(formatNumber, onSurfaceVariantArgb, primaryArgb)
                        }
                    },
                    update = { rv ->
                        (rv.adapter as CurrencyHistoryAdapter).updateData(viewModel.history)
                        if (viewModel.history.isNotEmpty()) rv.scrollToPosition(0)
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // The keypad is aligned to the bottom of the padded box, inside the space the column
        // leaves free.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(keypadH)
                .align(Alignment.BottomCenter)
        ) {
            UnitConverterKeyboard(
                onDigitClick = { d -> viewModel.onValueChange(activeValue() + d) },
                onClear = { viewModel.onValueChange("") },
                onDelete = {
                    val curr = activeValue()
                    if (curr.isNotEmpty()) viewModel.onValueChange(curr.dropLast(1))
                },
                onConvert = {
                    // The typed row is the source of the pair, the converted row its result.
                    val (iVal, iCode, rVal, rCode) = if (state.activeField == 1) {
                        // Array destructuring takes the four values in order, so the typed row's
                        // amount and code come first.
                        arrayOf(state.amount1, state.currency1, state.amount2, state.currency2)
                    } else {
                        arrayOf(state.amount2, state.currency2, state.amount1, state.currency1)
                    }
                    if (iVal.isNotBlank() && rVal.isNotBlank()) {
                        coroutineScope.launch {
                            // The values were copied into locals before the clear below runs, so
                            // the entry keeps the amounts as they were shown.
                            addCurrencyHistoryEntry(viewModel, iVal, iCode, rVal, rCode)
                        }
                    }
                    viewModel.onValueChange("")
                }
            )
        }
    }
}

/**
 * One card for a currency. Tapping the card selects the row; tapping the name opens the picker.
 */
@Composable
private fun CurrencyRow(
    name: String,
    value: String,
    isSelected: Boolean,
    currencies: Map<String, String>,
    formatNumber: (String) -> String,
    onClick: () -> Unit,
    onCurrencySelected: (String) -> Unit,
    onCopy: () -> Unit,
    feedbackManager: FeedbackManager,
    view: View
) {
    // Remembered per row, so each row opens and closes its own picker.
    var showDialog by remember { mutableStateOf(false) }
    // Only the selected row gets the 2dp primary-colour border.
    val borderModifier = if (isSelected) {
        Modifier.border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
    } else {
        Modifier
    }
    // The description names the current currency for accessibility services.
    val description = stringResource(R.string.change_currency_content_description, name)
    // The typed row shows the raw input, "0" when empty; the converted row is grouped.
    val displayText = if (isSelected) value.ifEmpty { "0" } else formatNumber(value)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(borderModifier)
            .clickable {
                // Feedback comes before the selection callback.
                feedbackManager.provideFeedback(view)
                onClick()
            },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                modifier = Modifier
                    .clickable {
                        feedbackManager.provideFeedback(view)
                        // The name's own click handler only opens the picker.
                        showDialog = true
                    }
                    .semantics { contentDescription = description },
                fontSize = 18.sp
            )
            Spacer(Modifier.width(16.dp))
            // Weight 1f gives the amount all the width left between the name and the copy button,
            // and it is aligned to the end.
            Text(
                text = displayText,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.headlineLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = if (isSelected) 24.sp else 20.sp,
                    letterSpacing = 1.sp
                )
            )
            // The check uses the raw value, not displayText, so an empty or zero amount has no
            // copy button.
            if (value.isNotEmpty() && value != "0") {
                IconButton(onClick = {
                    feedbackManager.provideFeedback(view)
                    onCopy()
                }) {
                    Icon(
                        imageVector = Icons.Default.ContentCopy,
                        contentDescription = stringResource(R.string.copy_value)
                    )
                }
            }
        }
    }
    // Picking a currency reports the code and then closes the dialog; dismissing it only closes
    // it.
    if (showDialog) {
        CurrencySelectorDialog(
            currencies = currencies,
            onCurrencySelected = {
                onCurrencySelected(it)
                showDialog = false
            },
            onDismissRequest = { showDialog = false },
            feedbackManager = feedbackManager
        )
    }
}

/**
 * When the rates were fetched and when the next ones are out (UTC midnight), or no_exchange_data.
 */
@Composable
private fun RatesInfo(rates: CurrencyRates?) {
    val style = MaterialTheme.typography.bodySmall
    if (rates == null) {
        Text(stringResource(R.string.no_exchange_data), style = style)
    } else {
        // This rounds up to the next multiple of DAY_MS, always strictly later. Example: a
        // timestamp of 3·DAY_MS + 500 gives 4·DAY_MS, and exactly 3·DAY_MS also gives 4·DAY_MS.
        // floorMod keeps the remainder non-negative.
        val nextUpdate = rates.timestamp - Math.floorMod(rates.timestamp, DAY_MS) + DAY_MS
        Text(stringResource(R.string.exchange_rates_as_of, formatTime(rates.timestamp)), style = style)
        Text(
            if (System.currentTimeMillis() >= nextUpdate) {
                stringResource(R.string.update_due)
            } else {
                stringResource(R.string.next_rates_update, formatTime(nextUpdate))
            },
            style = style
        )
    }
}

/**
 * Uses the default locale and time zone, so a UTC boundary is shown in local time.
 */
private fun formatTime(millis: Long): String =
    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(millis))

/**
 * Currency picker: major currencies first in their listed order, then the rest by name.
 */
@Composable
private fun CurrencySelectorDialog(
    currencies: Map<String, String>,
    onCurrencySelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
    feedbackManager: FeedbackManager
) {
    val textColor = MaterialTheme.colorScheme.onSurface
    // Entries are (code, name) pairs; a pair counts as major when its code is in
    // majorCurrencyCodes.
    val (major, rest) = currencies.toList()
        .partition { it.first in CurrencyConverterConstants.majorCurrencyCodes }
    // Major codes are ordered by the comparator, and the rest are sorted alphabetically by display
    // name, not by code.
    val sorted = major.sortedWith(CurrencyCodeOrderComparator()) + rest.sortedBy { it.second }

    Dialog(onDismissRequest = onDismissRequest) {
        BoxWithConstraints {
            // The width is 90% of the dialog, and the height is capped at 75% of its maximum, so
            // long lists scroll inside.
            Surface(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .heightIn(max = maxHeight * 0.75f),
                shape = MaterialTheme.shapes.medium,
                tonalElevation = 8.dp
            ) {
                // An empty currency map shows a message instead of an empty list.
                if (sorted.isEmpty()) {
                    Text(stringResource(R.string.no_data_available), modifier = Modifier.padding(24.dp))
                } else {
                    // With no update block, the RecyclerView keeps the sorted list it was given
                    // when it was created.
                    AndroidView(
                        factory = { ctx ->
                            RecyclerView(ctx).apply {
                                layoutManager = LinearLayoutManager(ctx)
                                // The adapter gets the same callback the row passed in, so a pick
                                // both reports the code and closes the dialog.
                                adapter = CurrencySelectorAdapter(
                                    ctx,
                                    textColor,
                                    sorted,
                                    feedbackManager,
                                    onCurrencySelected
                                )
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
