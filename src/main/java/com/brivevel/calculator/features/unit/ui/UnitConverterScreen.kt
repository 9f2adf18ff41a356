/*
 * Builds the unit converter screen: two unit rows (from and to) and a history list fill the top
 * half, and a custom keypad is pinned to the bottom half. Values flow down from viewModel.uiState,
 * and keypad callbacks build the new text for the selected field and send it back through
 * onValueChange. The selectedField value, 1 or 2, decides which row is highlighted and which text
 * the keypad edits. Each UnitRow keeps its own dialog flag and opens UnitSelectorDialogRV to pick
 * a unit. Both the history list and the unit picker are View-based RecyclerViews hosted in
 * AndroidView.
 */
package com.brivevel.calculator.features.unit.ui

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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivevel.calculator.R
import com.brivevel.calculator.features.unit.ui.UnitConverterConstants.UnitDef
import com.brivevel.calculator.features.unit.viewmodel.UnitConverterViewModel
import com.brivevel.calculator.util.FeedbackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lays out the converter and routes all keypad input through the view model; it never edits the
 * from or to value directly.
 */
@Composable
fun UnitConverterScreen(
    viewModel: UnitConverterViewModel,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope
) {
    // Delegating to the property reference means each read of state calls viewModel.uiState again,
    // so the click lambdas below see the state current at tap time, not the state at composition.
    val state by viewModel::uiState
    val feedback = FeedbackManager.rememberFeedbackManager()
    val view = LocalView.current
    val context = LocalContext.current

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // The keypad takes half of the space left after the 16dp padding; for example, a maxHeight
        // of 700dp gives a 350dp keypad.
        val keypadH = maxHeight * 0.5f

        // The bottom padding equals the keypad height, so the rows and history end where the
        // overlaid keypad Box begins and are not drawn under it.
        Column(Modifier.fillMaxSize().padding(bottom = keypadH)) {
            // FROM Unit Row

            UnitRow(
                labelRes = state.fromUnit.nameRes,
                value = state.fromValue,
                isSelected = state.selectedField == 1,
                units = viewModel.availableUnits,
                onUnitSelected = viewModel::onFromUnitSelected,
                onClick = { viewModel.onSelectField(1) },
                formatNumber = { input, fullPrecision -> viewModel.formatNumber(input, fullPrecision) },
                snackbarHostState = snackbarHostState,
                coroutineScope = coroutineScope,
                feedbackManager = feedback,
                view = view
            )
            Spacer(Modifier.height(8.dp))
            // TO Unit Row
            UnitRow(
                labelRes = state.toUnit.nameRes,
                value = state.toValue,
                isSelected = state.selectedField == 2,
                units = viewModel.availableUnits,
                onUnitSelected = viewModel::onToUnitSelected,
                onClick = { viewModel.onSelectField(2) },
                formatNumber = { input, fullPrecision -> viewModel.formatNumber(input, fullPrecision) },
                snackbarHostState = snackbarHostState,
                coroutineScope = coroutineScope,
                feedbackManager = feedback,
                view = view
            )
            Spacer(Modifier.height(8.dp))
            // History
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clipToBounds()
            ) {
                // Theme colours are turned into ARGB ints here because the View-based adapter
                // cannot read MaterialTheme; the factory captures these values when it creates the
                // RecyclerView.
                val onSurfaceVariantArgb = MaterialTheme.colorScheme.onSurfaceVariant.toArgb()
                val primaryArgb = MaterialTheme.colorScheme.primary.toArgb()
                AndroidView(
                    factory = {
                        RecyclerView(context).apply {
                            // The third argument reverses the layout, so item 0 is drawn at the
                            // bottom and the list grows upward.
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
                            adapter = UnitHistoryAdapter(
                                formatNumber    = { raw, fullPrecision -> viewModel.formatNumber(raw, fullPrecision) },
                                colorOnSurfaceVariant    = onSurfaceVariantArgb,
                                colorPrimary    = primaryArgb
                            )
                            // Together with clipToBounds on the enclosing Box, this keeps rows
                            // from drawing outside the history area.
                            clipToPadding = true
                            clipChildren  = true
                        }
                    },
                    update = { rv ->
                        (rv.adapter as UnitHistoryAdapter)
                            .updateData(viewModel.unitHistory)
                        if (viewModel.unitHistory.isNotEmpty()) {
                            // With the reversed layout, position 0 is the bottom edge, so this
                            // jumps back to the first item each time the update block runs with a
                            // non-empty history.
                            rv.scrollToPosition(0)
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Custom Keyboard
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(keypadH)
                .align(Alignment.BottomCenter)
        ) {
            // Each callback reads the selected field's current text and passes the whole new
            // string to onValueChange; for example, fromValue "12" plus digit "3" sends "123", and
            // delete then sends "12". Delete does nothing on empty text, and clear always sends
            // "".
            UnitConverterKeyboard(
                onDigitClick = { digit ->
                    val curr = if (state.selectedField == 1) state.fromValue else state.toValue
                    viewModel.onValueChange(curr + digit)
                },
                onClear = { viewModel.onValueChange("") },
                onDelete = {
                    val curr = if (state.selectedField == 1) state.fromValue else state.toValue
                    if (curr.isNotEmpty()) viewModel.onValueChange(curr.dropLast(1))
                },
                onConvert = {
                    // Determine input vs result
                    val isFrom = state.selectedField == 1
                    val (iVal, iName, rVal, rName) = if (isFrom) {
                        // An Array can be destructured into up to five components, so the four
                        // values unpack directly. When the from field is selected, the from side
                        // is the input and the to side is the result.
                        arrayOf(
                            state.fromValue,
                            context.getString(state.fromUnit.nameRes),
                            state.toValue,
                            context.getString(state.toUnit.nameRes)
                        )
                    } else {
                        // When the to field is selected, the roles swap: toValue with its unit
                        // name becomes the input, and fromValue the result.
                        arrayOf(
                            state.toValue,
                            context.getString(state.toUnit.nameRes),
                            state.fromValue,
                            context.getString(state.fromUnit.nameRes)
                        )
                    }
                    if (iVal.isNotBlank() && rVal.isNotBlank() && (iVal != "0" || rVal != "0")) {
                        // A pair is saved only when both sides are non-blank and not both exactly
                        // "0". The input is cleared whether or not anything was saved.
                        coroutineScope.launch {
                            // iVal, iName, rVal and rName are already captured strings, so the
                            // onValueChange("") that follows, which may run before this coroutine,
                            // does not change what is saved.
                            addUnitHistory(viewModel, iVal, iName, rVal, rName)
                        }
                    }
                    viewModel.onValueChange("")
                }
            )
        }
    }
}

/**
 * Shows one unit and its value in a card. Tapping the card selects the field, tapping the unit
 * label opens the unit picker, and a copy button appears when there is a value to copy.
 */
@Composable
fun UnitRow(
    labelRes: Int,
    value: String,
    isSelected: Boolean,
    units: List<UnitDef>,
    onUnitSelected: (UnitDef) -> Unit,
    onClick: () -> Unit,
    formatNumber: (String, Boolean) -> String,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    feedbackManager: FeedbackManager,
    view: View
) {
    // The dialog flag is local to this row and is not kept in the view model, so each row opens
    // and closes its own picker.
    var showDialog by remember { mutableStateOf(false) }
    val borderModifier = if (isSelected) {
        // Only the selected row gets the 2dp primary border, which marks which field the keypad
        // edits.
        Modifier.border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
    } else {
        Modifier
    }
    val clipboard = LocalClipboard.current
    val unitName = stringResource(labelRes)
    val unitDescription = stringResource(R.string.change_unit_content_description, unitName)

    // The selected row shows the raw typed text, with "0" in place of an empty string; other rows
    // show formatNumber(value, false). So an empty selected field reads "0".
    val displayText = if (isSelected) value.ifEmpty { "0" } else formatNumber(value, false)

    val textMeasurer = rememberTextMeasurer()
    // This starts at 0 and is filled by onSizeChanged on the label after layout. The first
    // measurement therefore uses the full width, and a later recomposition subtracts the real
    // label width.
    var labelWidthPx by remember { mutableIntStateOf(0) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(borderModifier)
            .clickable {
                feedbackManager.provideFeedback(view)
                onClick()
            },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 14.dp)
        ) {
            val density = LocalDensity.current
            val horizontalPadding = 16.dp
            val iconSize = 48.dp
            // This matches the condition that shows the copy button further down, so icon width is
            // reserved exactly when the icon is drawn.
            val needsIcon = value.isNotEmpty() && value != "0"
            val extraWidth = if (needsIcon) iconSize else 0.dp
            // Width left for the value: for example, maxWidth 300dp at density 2 with the icon
            // gives (300 − 16 − 48) × 2 = 472px; minus a 120px label, that leaves 352px. The
            // result is clamped so it never goes below 0.
            val valueContainerWidthPx =
                (density.run { (maxWidth - horizontalPadding - extraWidth).toPx() }.toInt() - labelWidthPx)
                    .coerceAtLeast(0)
            // The selected row uses 24sp and others 20sp, so changing the selection changes the
            // style key below and forces a new measurement.
            val textStyle: TextStyle = MaterialTheme.typography.headlineLarge.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = if (isSelected) 24.sp else 20.sp,
                letterSpacing = 1.sp
            )
            // The text is measured off-screen with unlimited wrapping at the available width. If
            // it needs more than one line, the row switches to the stacked layout. A width of 0 or
            // less counts as single-line.
            val isMultiline = remember(displayText, valueContainerWidthPx, textStyle) {
                if (valueContainerWidthPx <= 0) {
                    false
                } else {
                    val measured = textMeasurer.measure(
                        text = AnnotatedString(displayText),
                        style = textStyle,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        constraints = Constraints(maxWidth = valueContainerWidthPx)
                    )
                    measured.lineCount > 1
                }
            }

            // Single-line layout: the label, a 16dp gap, the value right-aligned in the remaining
            // weighted space, and an optional copy button.
            if (!isMultiline) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label reports its width for the measurement above and opens the unit
                    // picker. Its semantics description is built from the unit name.
                    Text(
                        text = unitName,
                        modifier = Modifier
                            .onSizeChanged { labelWidthPx = it.width }
                            .clickable {
                                feedbackManager.provideFeedback(view)
                                showDialog = true
                            }
                            .semantics { contentDescription = unitDescription },
                        fontSize = 18.sp
                    )
                    Spacer(Modifier.width(16.dp))
                    Text(
                        text = displayText,
                        modifier = Modifier
                            .weight(1f),
                        textAlign = TextAlign.End,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        style = textStyle
                    )
                    // The raw value is copied, not the formatted displayText.
                    if (value.isNotEmpty() && value != "0") {
                        // stringResource is composable, so the snackbar text is read here during
                        // composition rather than inside the click lambda.
                        val copiedText = stringResource(R.string.value_copied)
                        IconButton(onClick = {
                            coroutineScope.launch {
                                copyValue(
                                    feedbackManager = feedbackManager,
                                    view = view,
                                    clipboard = clipboard,
                                    value = value,
                                    snackbarHostState = snackbarHostState,
                                    snackbarText = copiedText
                                )
                            }
                        }) {
                            CopyIcon()
                        }
                    }
                }
            } else {
                // Stacked layout used when the value wraps: a label row with the copy button, then
                // the value on its own full-width line.
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = unitName,
                            modifier = Modifier
                                .onSizeChanged { labelWidthPx = it.width }
                                .clickable {
                                    feedbackManager.provideFeedback(view)
                                    showDialog = true
                                }
                                .semantics { contentDescription = unitDescription },
                            fontSize = 18.sp
                        )
                        // The weighted spacer pushes the copy button to the end of the label row.
                        Spacer(Modifier.weight(1f))
                        if (value.isNotEmpty() && value != "0") {
                            val copiedText = stringResource(R.string.value_copied)
                            IconButton(onClick = {
                                coroutineScope.launch {
                                    copyValue(
                                        feedbackManager = feedbackManager,
                                        view = view,
                                        clipboard = clipboard,
                                        value = value,
                                        snackbarHostState = snackbarHostState,
                                        snackbarText = copiedText
                                    )
                                }
                            }) {
                                CopyIcon()
                            }
                        }
                    }
                    // Here the value gets the full card width, instead of sharing it with the
                    // label as in the single-line layout.
                    Text(
                        text = displayText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        textAlign = TextAlign.End,
                        softWrap = true,
                        maxLines = Int.MAX_VALUE,
                        style = textStyle
                    )
                }
            }
        }
    }
    // Choosing a unit calls the callback and then closes the dialog; dismissing it only closes it,
    // with no unit change.
    if (showDialog) {
        UnitSelectorDialogRV(
            units = units,
            onUnitSelected = {
                onUnitSelected(it)
                showDialog = false
            },
            onDismissRequest = { showDialog = false },
            feedbackManager = feedbackManager
        )
    }
}

/**
 * Shows the available units in a dialog as a RecyclerView list, capped at 90% of the width and 75%
 * of the available height. A click goes straight to onUnitSelected.
 */
@Composable
fun UnitSelectorDialogRV(
    units: List<UnitDef>,
    onUnitSelected: (UnitDef) -> Unit,
    onDismissRequest: () -> Unit,
    feedbackManager: FeedbackManager
) {
    // Converted to ARGB because the View-based adapter takes a plain colour int.
    val colorOnSurfaceArgb = MaterialTheme.colorScheme.onSurface.toArgb()

    Dialog(onDismissRequest = onDismissRequest) {
        // BoxWithConstraints supplies the maxHeight that caps the Surface at 75% of the space the
        // dialog gets.
        BoxWithConstraints {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .heightIn(max = maxHeight * 0.75f),
                shape = MaterialTheme.shapes.medium,
                tonalElevation = 8.dp
            ) {
                AndroidView(
                    factory = { context ->
                        RecyclerView(context).apply {
                            // The default vertical, non-reversed layout lists units in the order
                            // given.
                            layoutManager = LinearLayoutManager(context)
                            // The adapter receives units and the click callback only when the
                            // factory runs, since there is no update block. The dialog leaves
                            // composition when closed, so each opening builds a new list.
                            adapter = UnitSelectorAdapter(
                                context = context,
                                colorOnSurfaceArgb = colorOnSurfaceArgb,
                                units = units,
                                feedbackManager = feedbackManager,
                                onUnitClick = onUnitSelected
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
