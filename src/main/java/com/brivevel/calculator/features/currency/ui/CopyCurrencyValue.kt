/*
 * Copies a currency amount to the clipboard as plain text and then shows a snackbar with a dismiss
 * button.
 */
package com.brivevel.calculator.features.currency.ui

import android.content.ClipData

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

suspend fun copyCurrencyValue(
    clipboard: Clipboard,
    value: String,
    snackbarHostState: SnackbarHostState,
    snackDesc: String
) {
    // The label describes the clip to the system; only value is the copied text.
    val clipData = ClipData.newPlainText("Currency Value", value)
    // setClipEntry suspends, so the copy has finished before the snackbar appears.
    clipboard.setClipEntry(ClipEntry(clipData))
    // Suspends until the snackbar is dismissed or times out, so the caller resumes only
    // afterwards.
    snackbarHostState.showSnackbar(
        snackDesc,
        withDismissAction = true
    )
}
