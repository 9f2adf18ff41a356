/*
 * Builds the standard keypad from a table of key labels and sends each press to one of five
 * callbacks. KeyRows does the layout: it turns a list of label rows into a grid and reports the
 * label of the tapped key. StandardKeyboard then maps that label to the right callback.
 */
package com.brivevel.calculator.features.calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivevel.calculator.ui.keyboard.KeyboardButton

/**
 * Rows of the standard keypad; the scientific keypad puts its function rows above them.
 */
internal val STANDARD_ROWS = listOf(
    listOf("C", "(", ")", "%", "÷"),
    listOf("7", "8", "9", "×"),
    listOf("4", "5", "6", "−"),
    listOf("1", "2", "3", "+"),
    listOf("⇄", "0", ".", "←", "=")
)

/**
 * Digits, "." and the basic operators. "C" clears, "←" deletes, "=" calculates and "⇄" switches
 * to the scientific keypad; every other key is input.
 */
@Composable
fun StandardKeyboard(
    onInput: (String) -> Unit,
    onClear: () -> Unit,
    onBackspace: () -> Unit,
    onEquals: () -> Unit,
    onToggleMode: () -> Unit
) {
    // Labels are matched exactly. A label added to STANDARD_ROWS without its own branch here falls
    // through to onInput and is inserted as text.
    KeyRows(STANDARD_ROWS, 24.sp) { label ->
        when (label) {
            "C" -> onClear()
            "←" -> onBackspace()
            "=" -> onEquals()
            "⇄" -> onToggleMode()
            else -> onInput(label)
        }
    }
}

/**
 * Lays the rows out evenly over the available space; each key of a row gets the same width.
 */
@Composable
internal fun KeyRows(rows: List<List<String>>, fontSize: TextUnit, onKey: (String) -> Unit) {
    // Fills all the space it is given. Rows and keys are separated by 6dp gaps.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Every row has weight 1f, so all rows get the same height whatever their key count.
        rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Widths are shared only within a row, so a key in a four-key row is wider than
                // one in the five-key top and bottom rows.
                row.forEach { label ->
                    KeyboardButton(
                        label = label,
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        fontSize = fontSize
                    ) {
                        // Each key reports its own label, not an index.
                        onKey(label)
                    }
                }
            }
        }
    }
}
