package com.brivevel.calculator.features.unit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivevel.calculator.ui.keyboard.KeyboardButton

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
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                row.forEach { label ->
                    KeyboardButton(
                        label = label,
                        modifier = Modifier.weight(1f).fillMaxHeight()
                    ) {
                        when (label) {
                            "C" -> onClear()
                            "←" -> onDelete()
                            "=" -> onConvert()
                            else -> onDigitClick(label)
                        }
                    }
                }
            }
        }
    }
}
