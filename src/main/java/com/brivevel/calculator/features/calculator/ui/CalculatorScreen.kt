/*
 * Builds the calculator screen as three stacked areas: a history list in a RecyclerView, a card
 * showing the formatted input with a drawn blinking cursor and a live preview, and a keypad that
 * can be shown or hidden. Calculator state lives in CalculatorViewModel. The screen reads its
 * uiState, history and numberFormatService, and sends key presses, cursor moves and mode toggles
 * back through its methods. Local state holds keyboard visibility, the last text layout and a
 * saved flag that applies the scientific start mode once. Cursor positions pass through the
 * formatter's inputToDisplay and displayToInput maps, so raw-input indices and formatted-text
 * indices stay in step.
 */
package com.brivevel.calculator.features.calculator.ui

import android.content.ClipData
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivevel.calculator.R
import com.brivevel.calculator.features.calculator.model.CalculatorMode
import com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel
import com.brivevel.calculator.util.FeedbackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * snackbarHostState and coroutineScope are used only by the copy action. openKeyboardOnStart and
 * scientificOnStart are start-up requests, each acted on by its own LaunchedEffect below.
 */
@Composable
fun CalculatorScreen(
    viewModel: CalculatorViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    openKeyboardOnStart: Boolean = false,
    scientificOnStart:    Boolean = false
)  {
    // The keyboard toggle button, the copy button and the tap overlay each call provideFeedback
    // with this view before doing their own work.
    val feedbackManager = FeedbackManager.rememberFeedbackManager()
    val view = LocalView.current

    var modeInitialized by rememberSaveable { mutableStateOf(false) }

    // toggleMode flips the mode, so it runs at most once per screen instance. The mode check also
    // stops it from flipping an already scientific view model back. Setting modeInitialized
    // re-keys the effect, but the guard makes that second run do nothing. The flag is saved, so
    // coming back to the tab keeps a mode that was switched by hand.
    LaunchedEffect(scientificOnStart, viewModel, modeInitialized) {
        if (!modeInitialized) {
            if (scientificOnStart && viewModel.uiState.mode != CalculatorMode.SCIENTIFIC) {
                viewModel.toggleMode()
            }
            modeInitialized = true
        }
    }

    // Plain remember, unlike the saveable mode flag, so the keypad goes back to hidden whenever
    // this state is recreated.
    var keyboardVisible by remember { mutableStateOf(false) }
    // Keyed only on openKeyboardOnStart, and it can only show the keypad, never hide it. Once the
    // user hides it, it stays hidden unless the flag changes from false to true.
    LaunchedEffect(openKeyboardOnStart) {
        if (openKeyboardOnStart) {
            keyboardVisible = true
        }
    }

    // Written by the input field's onTextLayout and read by the cursor overlay. While it is null,
    // no cursor is drawn.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    val infiniteTransition = rememberInfiniteTransition()

    // A 500 ms linear fade from 1 to 0 that then reverses, so one full blink on and off takes 1 s.
    val cursorAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The reversed copy turns the last history entry into position 0. derivedStateOf recomputes it
    // when the history state read inside changes, and the remember key replaces it if the view
    // model hands out a different history object.
    val list by remember(viewModel.history) {
        derivedStateOf { viewModel.history.reversed() }
    }

    val clipboard = LocalClipboard.current

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // Half of the height left after the 16 dp padding. For example, a maxHeight of 700 dp
        // gives a 350 dp keypad, and the weighted history box gets whatever remains after the card
        // and spacers.
        val keyboardHeight = maxHeight * 0.5f
        // The theme colors are passed to the adapter as ARGB ints. The factory runs only when the
        // RecyclerView is created, so the adapter keeps the colors read at that moment.
        val onSurfaceVariantArgb = MaterialTheme.colorScheme.onSurfaceVariant.toArgb()
        val primaryArgb = MaterialTheme.colorScheme.primary.toArgb()

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // weight(1f) lets the history take all leftover vertical space. clipToBounds stops the
            // list from drawing over the card below it.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clipToBounds()
            ) {
                val context = LocalContext.current

                AndroidView(
                    factory = {
                        RecyclerView(context).apply {
                            // The third argument turns on reverseLayout, so position 0 sits at the
                            // bottom, next to the input card, and older entries stack upward.
                            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                            // The adapter is handed the view model itself as well as the two
                            // colors.
                            adapter = CalculationAdapter(viewModel, onSurfaceVariantArgb, primaryArgb)
                            clipToPadding = true
                            clipChildren = true
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .clipToBounds(),
                    update = { recyclerView ->
                        (recyclerView.adapter as CalculationAdapter).updateData(list)

                        if (list.isNotEmpty()) {
                            // The update block runs again when list changes. After each data
                            // refresh it jumps to position 0, the bottom entry, whatever the user
                            // had scrolled to.
                            recyclerView.scrollToPosition(0)
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(
                            onClick = {
                                feedbackManager.provideFeedback(view)
                                keyboardVisible = !keyboardVisible
                            }
                        ) {
                            // The arrow points down while the keypad is shown (tapping hides it)
                            // and up while it is hidden.
                            val keyboardIcon = if (keyboardVisible)
                                Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp
                            val keyboardDescription = if (keyboardVisible)
                                stringResource(R.string.hide_keyboard)
                            else
                                stringResource(R.string.show_keyboard)

                            Icon(
                                imageVector = keyboardIcon,
                                contentDescription = keyboardDescription,
                                tint = MaterialTheme.colorScheme.onSurface
                            )
                        }

                        Spacer(modifier = Modifier.width(8.dp))

                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // The result carries the display string and two index maps:
                                // inputToDisplay, from raw-input cursor positions to formatted
                                // positions, and displayToInput, the reverse.
                                val formattedResult = viewModel.numberFormatService.formatNumberWithCursorMapping(viewModel.uiState.input)

                                // The cursor is clamped to the map's index range, so a map of size
                                // 5 turns a stale cursor of 7 into 4. This needs the map to hold
                                // at least one entry, because coerceIn(0, -1) throws.
                                val clampedCursor = viewModel.uiState.cursor.coerceIn(0, formattedResult.inputToDisplay.size - 1)
                                // The mapped position is clamped to 0..formatted.length. The upper
                                // bound is inclusive because a cursor may sit after the last
                                // character.
                                val displayCursor = formattedResult.inputToDisplay[clampedCursor].coerceIn(0, formattedResult.formatted.length)

                                // Being read-only, the field takes no typed edits. onValueChange
                                // only clamps the new selection start into displayToInput, maps it
                                // back to a raw-input index no greater than input.length, and
                                // reports that through onCursorChange.
                                BasicTextField(
                                    value = TextFieldValue(
                                        formattedResult.formatted,
                                        selection = TextRange(displayCursor)
                                    ),

                                    onValueChange = { newValue ->
                                        val newDisplayCursor = newValue.selection.start.coerceIn(0, formattedResult.displayToInput.size - 1)
                                        val newInputCursor = formattedResult.displayToInput[newDisplayCursor].coerceIn(0, viewModel.uiState.input.length)

                                        viewModel.onCursorChange(newInputCursor)
                                    },

                                    modifier = Modifier.fillMaxWidth(),
                                    readOnly = true,
                                    textStyle = MaterialTheme.typography.headlineLarge.copy(
                                        color = MaterialTheme.colorScheme.onSurface,
                                        letterSpacing = 3.sp,
                                        textAlign = TextAlign.End
                                    ),
                                    onTextLayout = { textLayoutResult = it }
                                )

                                // Blinking cursor drawn over the read-only text
                                if (formattedResult.formatted != "0") {
                                    textLayoutResult?.let { layoutResult ->
                                        val cursorRect = runCatching {
                                            // The stored layout can still describe the previous
                                            // text for a frame, and getCursorRect throws for an
                                            // offset past its text length. runCatching turns that
                                            // case into null, and then no cursor is drawn.
                                            layoutResult.getCursorRect(displayCursor)
                                        }.getOrNull()

                                        if (cursorRect != null) {
                                            val cursorColor = MaterialTheme.colorScheme.onSurface
                                            val density = LocalDensity.current
                                            // A cursor at the very end (displayCursor equal to the
                                            // formatted length) is shifted 2 dp to the right. Any
                                            // other position uses the rect's left edge as is.
                                            val endOffset = if (displayCursor == formattedResult.formatted.length) {
                                                with(density) { 2.dp.toPx() }
                                            } else {
                                                0f
                                            }

                                            // matchParentSize gives the canvas the same bounds as
                                            // the full-width text field, so the layout's cursor
                                            // coordinates can be used without translation.
                                            Canvas(
                                                modifier = Modifier.matchParentSize()
                                            ) {
                                                // Reading cursorAlpha here ties the line's opacity
                                                // to the infinite transition, so the line fades with
                                                // each blink.
                                                drawLine(
                                                    color = cursorColor,
                                                    start = Offset(endOffset + cursorRect.left, cursorRect.top),
                                                    end = Offset(endOffset + cursorRect.left, cursorRect.bottom),
                                                    strokeWidth = 2.dp.toPx(),
                                                    alpha = cursorAlpha
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // The preview row appears only while uiState.preview is non-empty. It
                            // is run through formatNumber and shown on one line, ellipsized when
                            // too long.
                            if (viewModel.uiState.preview.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    text = "= ${viewModel.formatNumber(viewModel.uiState.preview, false, false)}",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.primary,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.headlineMedium,
                                )
                            }
                        }

                        // The copy button shows only when there is input and no pending preview.
                        // It copies the raw uiState.input, not the formatted display string.
                        if (viewModel.uiState.input.isNotEmpty() && viewModel.uiState.preview.isEmpty()) {
                            // Both strings are resolved here because stringResource is a
                            // composable call and cannot be made inside the onClick lambda.
                            val contentDescription = stringResource(R.string.copy_result)
                            val successMessage = stringResource(R.string.result_copied)

                            IconButton(
                                onClick = {
                                    feedbackManager.provideFeedback(view)
                                    coroutineScope.launch {
                                        // setClipEntry suspends, so the copy runs in the caller's
                                        // coroutineScope. The snackbar is shown only after the
                                        // clip has been set.
                                        clipboard.setClipEntry(
                                            ClipEntry(ClipData.newPlainText("result", viewModel.uiState.input))
                                        )
                                        snackbarHostState.showSnackbar(successMessage)
                                    }
                                }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.ContentCopy,
                                    contentDescription = contentDescription
                                )
                            }
                        }
                    }

                    // The overlay is placed after the Row, so it sits on top and covers the whole
                    // card. While the keypad is hidden, any tap on the card, including one on its
                    // buttons, only opens the keypad.
                    if (!keyboardVisible) {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .clickable{
                                    feedbackManager.provideFeedback(view)
                                    keyboardVisible = true
                                }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The keypad box has a fixed height of keyboardHeight. While it is hidden, the history
            // box gets that space through its weight.
            if (keyboardVisible) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(keyboardHeight)
                ) {
                    // Both keypads share the input, clear, backspace, equals and mode-toggle
                    // callbacks. The scientific one also receives the inverse and degree flags
                    // with their toggles.
                    if (viewModel.uiState.mode == CalculatorMode.STANDARD) {

                        // ------------------------ //
                        // --- Standard keypad  --- //
                        // ------------------------ //

                        StandardKeyboard(
                            onInput = viewModel::onInput,
                            onClear = viewModel::clear,
                            onBackspace = viewModel::backspace,
                            onEquals = viewModel::calculate,
                            onToggleMode = viewModel::toggleMode,
                        )
                    } else {

                        // ----------------------- //
                        // --- Scientific keypad --- //
                        // ----------------------- //

                        ScientificKeyboard(
                            inverse = viewModel.uiState.inverse,
                            onInput = viewModel::onInput,
                            onClear = viewModel::clear,
                            onBackspace = viewModel::backspace,
                            onEquals = viewModel::calculate,
                            onToggleMode = viewModel::toggleMode,
                            onToggleInverse = viewModel::toggleInverse,
                            onToggleDegree = viewModel::toggleDegreeMode,
                            isDegree = viewModel.uiState.isDegree
                        )
                    }
                }
            }
        }
    }
}
