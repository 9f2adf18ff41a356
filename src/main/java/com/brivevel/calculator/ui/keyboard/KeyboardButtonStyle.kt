/*
 * Sorts keypad labels into three exclusive styles: highlighted, faded or plain.
 */
package com.brivevel.calculator.ui.keyboard

/**
 * Which keypad labels stand out: "=" is highlighted, operators and functions are faded, digits
 * and the decimal point are plain.
 */
object KeyboardButtonStyle {
    private val PLAIN = setOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".")

    fun isHighlighted(label: String): Boolean = label == "="

    /**
     * Any label outside the plain set other than "=" is faded, for example "C" or "←".
     */
    fun isFaded(label: String): Boolean = label !in PLAIN && label != "="
}
