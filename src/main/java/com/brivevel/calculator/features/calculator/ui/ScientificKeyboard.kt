/*
 * Composable that builds the scientific layout as a list of label rows and passes it to KeyRows.
 * Its click handler maps each label to an action: control labels go to their own callbacks, and
 * every other label goes to onInput as typed text.
 */
package com.brivevel.calculator.features.calculator.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * The standard keys below four rows of functions. "INV" swaps sin, cos and tan for their inverses;
 * the angle key shows the current unit ("deg" or "rad") and switches it.
 */
@Composable
fun ScientificKeyboard(
    inverse: Boolean,
    onInput: (String) -> Unit,
    onClear: () -> Unit,
    onBackspace: () -> Unit,
    onEquals: () -> Unit,
    onToggleMode: () -> Unit,
    onToggleInverse: () -> Unit,
    onToggleDegree: () -> Unit,
    isDegree: Boolean
) {
    val angle = if (isDegree) "deg" else "rad"
    val trig = if (inverse) listOf("sin⁻¹", "cos⁻¹", "tan⁻¹") else listOf("sin", "cos", "tan")
    // Example: with inverse on and isDegree false, the first row is INV, rad, π, e and the second
    // is sin⁻¹, cos⁻¹, tan⁻¹, ^. STANDARD_ROWS follow below.
    val rows = listOf(
        listOf("INV", angle, "π", "e"),
        trig + "^",
        listOf("ln", "lg", "√", "x²"),
        listOf("1/x", "10ˣ", "eˣ", "x!(")
    ) + STANDARD_ROWS

    // Labels are matched by exact text, so a key renamed in rows must also be renamed here, or its
    // presses fall through to onInput.
    KeyRows(rows, 18.sp) { label ->
        when (label) {
            "C" -> onClear()
            "←" -> onBackspace()
            "=" -> onEquals()
            "⇄" -> onToggleMode()
            "INV" -> onToggleInverse()
            "deg", "rad" -> onToggleDegree()
            else -> onInput(label)
        }
    }
}
