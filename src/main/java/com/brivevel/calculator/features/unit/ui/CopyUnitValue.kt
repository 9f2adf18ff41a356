/*
 * Gives feedback on the view, copies the value to the clipboard as plain text labelled "Unit
 * Value", then shows a dismissible snackbar. Clipboard.setClipEntry and showSnackbar both suspend,
 * and showSnackbar waits until the message is dismissed or times out, so callers must launch this
 * in a coroutine.
 */
package com.brivevel.calculator.features.unit.ui

import android.content.ClipData
import android.view.View
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.brivevel.calculator.util.FeedbackManager

suspend fun copyValue(
    feedbackManager: FeedbackManager,
    view: View,
    clipboard: Clipboard,
    value: String,
    snackbarHostState: SnackbarHostState,
    snackbarText: String
) {
    feedbackManager.provideFeedback(view)
    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("Unit Value", value)))
    snackbarHostState.showSnackbar(snackbarText, withDismissAction = true)
}
