/*
 * Gives feedback on the view, copies the result to the clipboard as plain text under the label
 * "Unit Value", then suspends in showSnackbar until the dismissible message goes away. Because it
 * suspends, it can only be called from a coroutine in this file.
 */
package com.brivevel.calculator.features.unit.ui

import android.content.ClipData
import android.view.View
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.brivevel.calculator.util.FeedbackManager

private suspend fun copyUnitValueAlt(
    feedbackManager: FeedbackManager,
    view: View,
    clipboard: Clipboard,
    result: String,
    snackbarHostState: SnackbarHostState,
    snackText: String
) {
    feedbackManager.provideFeedback(view)
    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("Unit Value", result)))
    snackbarHostState.showSnackbar(snackText, withDismissAction = true)
}
