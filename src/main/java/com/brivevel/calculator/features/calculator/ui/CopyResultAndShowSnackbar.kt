package com.brivevel.calculator.features.calculator.ui

import android.content.ClipData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel

/**
 * Copies the formatted current input to the clipboard, then shows a dismissible snackbar.
 * The input is read from the UI state only when the copy runs.
 */
internal suspend fun copyResultAndShowSnackbar(
    clipboard: Clipboard,
    viewModel: CalculatorViewModel,
    snackbarHostState: SnackbarHostState,
    snackDesc: String,
    currentInput: () -> String
) {
    // "Calculator Result" is only the clip label; the copied text is the formatted input.
    val clip = ClipData.newPlainText(
        "Calculator Result",
        viewModel.formatNumber(
            currentInput(),
            false,
            false
        )
    )
    clipboard.setClipEntry(ClipEntry(clip))
    // This suspends until the snackbar is dismissed or times out, so the function returns only
    // then.
    snackbarHostState.showSnackbar(snackDesc, withDismissAction = true)
}
