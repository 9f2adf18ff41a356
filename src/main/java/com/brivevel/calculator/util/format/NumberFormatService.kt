/*
 * Formats calculator text for display. formatNumberWithCursorMapping walks the string, groups each
 * run of integer digits and records where every character lands, so a cursor position can be moved
 * between the typed text and the shown text. formatNumber finds each number with a regex, rounds
 * and trims it, then sends it through the same walk and keeps only the resulting string.
 */
package com.brivevel.calculator.util.format

import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Groups the numbers inside calculator text by thousands (',' as separator, '.' as decimal point).
 */
class NumberFormatService @Inject constructor() {

    /**
     * The formatted text with index maps in both directions; each map has one entry more than its
     * text has characters, for the position after the last one.
     */
    data class FormattedText(
        val formatted: String,
        val inputToDisplay: List<Int>,
        val displayToInput: List<Int>
    )

    /**
     * Inserts grouping separators into the integer part of every number in [input]. Empty input
     * shows as "0".
     */
    fun formatNumberWithCursorMapping(input: String): FormattedText {
        /**
         * Both maps still hold one more entry than their text: [0] for the empty input, and [0, 0]
         * for the one-character "0".
         */
        if (input.isEmpty()) return FormattedText("0", listOf(0), listOf(0, 0))
        val out = StringBuilder()
        val inputToDisplay = ArrayList<Int>(input.length + 1)
        val displayToInput = ArrayList<Int>()
        var i = 0
        // Digits after a decimal point are fraction digits and never grouped.
        var inFraction = false
        while (i < input.length) {
            val c = input[i]
            if (c.isDigit() && !inFraction) {
                var end = i
                // end stops at the first non-digit, so i until end is one integer run; a '.' after
                // it ends the run and switches on fraction mode below.
                while (end < input.length && input[end].isDigit()) end++
                for (k in i until end) {
                    inputToDisplay.add(out.length)
                    displayToInput.add(k)
                    out.append(input[k])
                    // A separator follows digit k when the digits left after it are a positive
                    // multiple of three. For "1234" it comes after the 1, giving "1,234",
                    // inputToDisplay [0, 2, 3, 4, 5] and displayToInput [0, 1, 1, 2, 3, 4].
                    if (k < end - 1 && (end - k - 1) % 3 == 0) {
                        // A separator sits before the next digit and maps to it.
                        displayToInput.add(k + 1)
                        out.append(',')
                    }
                }
                i = end
                continue
            }
            // Any non-digit resets fraction mode except '.', which sets it; fraction digits leave
            // the mode on and are copied one by one.
            if (!c.isDigit()) inFraction = c == '.'
            inputToDisplay.add(out.length)
            displayToInput.add(i)
            out.append(c)
            i++
        }
        inputToDisplay.add(out.length)
        displayToInput.add(input.length)
        return FormattedText(out.toString(), inputToDisplay, displayToInput)
    }

    /**
     * Groups every number in [input]. Unless [fullPrecision], fractions are rounded to
     * [DISPLAY_DECIMALS] places; trailing fraction zeros are dropped unless [keepTrailingZeros].
     */
    fun formatNumber(input: String, fullPrecision: Boolean = false, keepTrailingZeros: Boolean = false): String =
        NUMBER.replace(input) { match ->
            var number = match.value
            // Rounding happens only beyond ten places: "2.123456789012" becomes "2.1234567890",
            // which the trim below shortens to "2.123456789".
            if (!fullPrecision && number.substringAfter('.', "").length > DISPLAY_DECIMALS) {
                number = BigDecimal(number).setScale(DISPLAY_DECIMALS, RoundingMode.HALF_UP).toPlainString()
            }
            if (!keepTrailingZeros && number.contains('.')) {
                // Trimming runs only when there is a point, so "100" keeps its zeros, "10.50"
                // becomes "10.5" and "5." becomes "5".
                number = number.trimEnd('0').trimEnd('.')
            }
            formatNumberWithCursorMapping(number).formatted
        }

    private companion object {
        const val DISPLAY_DECIMALS = 10
        val NUMBER = Regex("""\d+(\.\d*)?""")
    }
}
