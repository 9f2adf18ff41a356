/*
 * Maps a fixed keypad layout onto the converter callbacks. KeyRows draws the labels at 24 sp, and
 * each tapped label is dispatched here by its text.
 */
package com.brivevel.calculator.features.unit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.brivevel.calculator.features.calculator.ui.KeyRows

/**
 * Keypad of the converters: digits and ".", "C" clears, "←" deletes the last character and "="
 * converts. In the last row "0" and "=" are two columns wide.
 */
@Composable
fun UnitConverterKeyboard(
    onDigitClick: (String) -> Unit,
    onClear: () -> Unit,
    onDelete: () -> Unit,
    onConvert: () -> Unit
) {
    val rows = listOf(
        listOf("7", "8", "9", "C"),
        listOf("4", "5", "6", "←"),
        listOf("1", "2", "3", "."),
        listOf("0", "=")
    )
    // Every label except "C", "←" and "=" goes to onDigitClick, including ".". Checks such as
    // rejecting a second point are left to the receiver.
    KeyRows(rows, 24.sp) { label ->
        when (label) {
            "C" -> onClear()
            "←" -> onDelete()
            "=" -> onConvert()
            else -> onDigitClick(label)
        }
    }
}
