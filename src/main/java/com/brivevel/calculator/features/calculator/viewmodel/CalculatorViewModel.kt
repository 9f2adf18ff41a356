/*
 * Holds the calculator's state and turns key presses into expressions and results. Presses arrive
 * through onInput, backspace and clear. These rewrite the input and cursor through setInput, which
 * also recomputes the preview. Evaluation closes any open parentheses, rewrites the text with
 * toEvalEx and runs EvalEx with either the degree or the radian configuration, then rounds the
 * result. calculate saves the input and its result to the repository and replaces the input with
 * the result, while history mirrors whatever the repository emits. All state lives in one
 * immutable CalculatorUiState that is replaced by copy, so every change reaches Compose as a
 * single new value.
 */
package com.brivevel.calculator.features.calculator.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.brivevel.calculator.R
import com.brivevel.calculator.data.local.entity.CalculationEntity
import com.brivevel.calculator.data.repository.CalculationRepository
import com.brivevel.calculator.features.calculator.model.CalculatorMode
import com.brivevel.calculator.util.format.NumberFormatService
import com.ezylang.evalex.Expression
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathAcosFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathAcosRFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathAsinFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathAsinRFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathAtanFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathAtanRFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathCosFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathCosRFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathFactorialFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathLog10Function
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathLogFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathSinFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathSinRFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathSqrtFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathTanFunction
import com.ezylang.evalex.bigmath.functions.bigdecimalmath.BigMathTanRFunction
import com.ezylang.evalex.config.ExpressionConfiguration
import com.ezylang.evalex.functions.FunctionIfc
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * State and logic of the calculator tab: the input line with its cursor, the live preview and the
 * history. Key labels are kept as typed and translated to EvalEx syntax only when evaluated.
 */
@HiltViewModel
class CalculatorViewModel @Inject constructor(
    private val repository: CalculationRepository,
    val numberFormatService: NumberFormatService,
    application: Application
) : AndroidViewModel(application) {

    /**
     * cursor is a character index into input, and every writer keeps it between 0 and
     * input.length. preview holds the last result, the error text, or "".
     */
    data class CalculatorUiState(
        val input: String = "",
        val cursor: Int = 0,
        val preview: String = "",
        val mode: CalculatorMode = CalculatorMode.STANDARD,
        val inverse: Boolean = false,
        val isDegree: Boolean = true
    )

    /**
     * Each change assigns a new copy of the state, and that assignment is what Compose observes;
     * the private setter keeps all writes inside this class.
     */
    var uiState by mutableStateOf(CalculatorUiState())
        private set

    /**
     * Oldest entry first, as stored.
     */
    var history by mutableStateOf(emptyList<CalculationEntity>())
        private set

    /**
     * The collection runs as long as viewModelScope, and each list the repository emits replaces
     * history whole.
     */
    init {
        viewModelScope.launch {
            repository.getAll().collect { history = it }
        }
    }

    fun formatNumber(input: String, fullPrecision: Boolean, keepTrailingZeros: Boolean): String =
        numberFormatService.formatNumber(input, fullPrecision, keepTrailingZeros)

    /**
     * Inserts the text of the pressed key at the cursor; function keys bring their opening parenthesis.
     */
    fun onInput(label: String) {
        // Labels not found in KEY_TEXT insert themselves, for example digits, "π" or "×".
        val text = KEY_TEXT[label] ?: label
        val input = uiState.input
        // The cursor is clamped again so that a stale value can never make substring throw.
        val cursor = uiState.cursor.coerceIn(0, input.length)
        // Example: with input "12", cursor 1 and key "sin", the input becomes "1sin(2" and the
        // cursor moves to 1 + 4 = 5, right after the parenthesis.
        setInput(input.substring(0, cursor) + text + input.substring(cursor), cursor + text.length)
    }

    fun onCursorChange(cursor: Int) {
        // Out-of-range positions are pinned to the ends; for example, 9 on the input "12" becomes
        // 2.
        uiState = uiState.copy(cursor = cursor.coerceIn(0, uiState.input.length))
    }

    /**
     * The preview ends up "" because the empty string counts as a bare number.
     */
    fun clear() = setInput("", 0)

    /**
     * Deletes the character before the cursor, or the whole function name with its parenthesis.
     */
    fun backspace() {
        val input = uiState.input
        val cursor = uiState.cursor.coerceIn(0, input.length)
        // There is nothing before the cursor to delete.
        if (cursor == 0) return
        val before = input.substring(0, cursor)
        // The longest function text that ends at the cursor wins. Example: "2+sin(" with cursor 6
        // ends with "sin(", so 4 characters go and the result is "2+" with cursor 2. "2+5" loses
        // only the "5".
        val length = FUNCTION_TEXTS.filter { before.endsWith(it) }.maxOfOrNull { it.length } ?: 1
        setInput(input.removeRange(cursor - length, cursor), cursor - length)
    }

    /**
     * Saves the input with its result to the history and shows the result as the new input. An
     * input that can't be evaluated keeps its place and the preview shows the error.
     */
    fun calculate() {
        val input = uiState.input
        // A bare number, including "", "-" or ".", is neither evaluated nor saved, so pressing "="
        // on "5" changes nothing.
        if (isBareNumber(input)) return
        val result = evaluate(input, uiState.isDegree)
        if (result == null) {
            // The input and cursor stay as they were; only the preview shows the error text.
            uiState = uiState.copy(preview = getApplication<Application>().getString(R.string.Calculator_Error))
            return
        }
        // The insert runs in the background, and the input is replaced right away without waiting
        // for it.
        viewModelScope.launch { repository.insert(CalculationEntity(input = input, result = result)) }
        // The cursor goes to the end of the result so that typing continues after it.
        uiState = uiState.copy(input = result, cursor = result.length, preview = "")
    }

    fun toggleMode() {
        // The two modes simply alternate; the input and preview are untouched.
        val mode = if (uiState.mode == CalculatorMode.STANDARD) CalculatorMode.SCIENTIFIC else CalculatorMode.STANDARD
        uiState = uiState.copy(mode = mode)
    }

    fun toggleInverse() {
        uiState = uiState.copy(inverse = !uiState.inverse)
    }

    /**
     * Switches between degrees and radians; the preview follows.
     */
    fun toggleDegreeMode() {
        val isDegree = !uiState.isDegree
        // The preview is recomputed with the new flag. For example, "sin(90" previews "1" in
        // degrees and about 0.894 in radians.
        uiState = uiState.copy(isDegree = isDegree, preview = preview(uiState.input, isDegree))
    }

    fun clearHistory() {
        viewModelScope.launch { repository.deleteAll() }
    }

    private fun setInput(input: String, cursor: Int) {
        // Every edit passes through here, so the preview always matches the current input and
        // angle unit.
        uiState = uiState.copy(input = input, cursor = cursor, preview = preview(input, uiState.isDegree))
    }

    private fun preview(input: String, isDegree: Boolean): String =
        if (isBareNumber(input)) "" else evaluate(input, isDegree) ?: ""

    /**
     * matches tests the whole string, so "5" and "−3." are bare but "5+" is not.
     */
    private fun isBareNumber(input: String) = BARE_NUMBER.matches(input)

    /**
     * The result as a plain decimal string rounded to [RESULT_DECIMALS] places, or null when the
     * input can't be evaluated. Parentheses left open are closed first.
     */
    private fun evaluate(input: String, isDegree: Boolean): String? = try {
        // Example: "(1+(2" has open = 2, so "))" is appended. With more ")" than "(" nothing is
        // added, and if EvalEx then fails to parse, the result is null.
        val open = input.count { it == '(' } - input.count { it == ')' }
        // Both configurations are built once in the companion and shared by every evaluation.
        val config = if (isDegree) DEGREE_CONFIG else RADIAN_CONFIG
        val value = Expression(toEvalEx(input + ")".repeat(open.coerceAtLeast(0))), config).evaluate()
        // A value that isn't a number gives null, just as a thrown exception does.
        if (value.isNumberValue) {
            // Only more places are cut: padding a huge result with zeros would take very long.
            value.numberValue.setScale(minOf(value.numberValue.scale(), RESULT_DECIMALS), RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString()
        } else {
            null
        }
    } catch (e: Exception) {
        // Any failure during parsing or evaluation, such as an unknown symbol, ends here as null.
        null
    }

    /**
     * Makes implied multiplications explicit ("2π", "2sin(", "(1)(2)", "50%2"), brackets the percent
     * of a number ("10÷50%" is 10÷0.5) and replaces the display symbols by EvalEx's operators,
     * constants and the function names registered below.
     */
    private fun toEvalEx(input: String): String {
        // Example: "2sin(30)" becomes "2*sin(30)". Because the lookahead consumes nothing, "2ππ"
        // becomes "2*π*π".
        var text = IMPLIED_BEFORE_NAME.replace(input, "\$1*")
        // Example: "(1)2" becomes "(1)*2" and "50%2" becomes "50%*2". This runs before the percent
        // step, so that step can then see "50%".
        text = IMPLIED_BEFORE_NUMBER.replace(text, "\$1*")
        // Example: "10÷50%" becomes "10÷(50/100)". A percent after ")" is left for the SYMBOLS
        // step.
        text = PERCENT_OF_NUMBER.replace(text, "(\$1/100)")
        // Replacements run in list order over the whole text, so a remaining "(5)%" ends up as
        // "(5)/100". The lowercase function names pass through unchanged.
        for ((symbol, replacement) in SYMBOLS) text = text.replace(symbol, replacement)
        return text
    }

    private companion object {
        /**
         * Results are rounded to this many decimal places.
         */
        const val RESULT_DECIMALS = 15

        /**
         * What each key inserts; a label not listed inserts itself.
         */
        val KEY_TEXT = mapOf(
            "sin" to "sin(", "cos" to "cos(", "tan" to "tan(",
            "sin⁻¹" to "sin⁻¹(", "cos⁻¹" to "cos⁻¹(", "tan⁻¹" to "tan⁻¹(",
            "ln" to "ln(", "lg" to "lg(", "√" to "√(", "x!(" to "fact(",
            "x²" to "^2", "1/x" to "^(−1)", "10ˣ" to "10^", "eˣ" to "e^"
        )

        /**
         * Only texts ending in "(" count here, so "^(−1)" is deleted one character at a time.
         */
        val FUNCTION_TEXTS = KEY_TEXT.values.filter { it.endsWith("(") }

        /**
         * Every part is optional, so the regex also matches "", "-" and "." as well as ordinary
         * numbers.
         */
        val BARE_NUMBER = Regex("""[-−]?\d*\.?\d*""")
        /**
         * Inserts "*" after a digit, ".", ")", π, e or % when the next character opens a group, a
         * constant, a root or a lowercase name.
         */
        val IMPLIED_BEFORE_NAME = Regex("""([\d.)πe%])(?=[(πe√a-z])""")
        /**
         * Inserts "*" after ")", π, e or % when a number follows directly.
         */
        val IMPLIED_BEFORE_NUMBER = Regex("""([)πe%])(?=[\d.])""")
        /**
         * Takes the longest run of digits and dots right before "%".
         */
        val PERCENT_OF_NUMBER = Regex("""([\d.]+)%""")

        /**
         * Maps display symbols to EvalEx syntax: the inverse trig names, √ and the operators
         * become EvalEx operators and function names, and π and e become the constants PI and E.
         */
        val SYMBOLS = listOf(
            "sin⁻¹" to "asin", "cos⁻¹" to "acos", "tan⁻¹" to "atan", "√" to "sqrt",
            "×" to "*", "÷" to "/", "−" to "-", "%" to "/100", "π" to "PI", "e" to "E"
        )

        /**
         * These functions don't depend on the angle unit, so both configurations share them.
         */
        val COMMON_FUNCTIONS: Map<String, FunctionIfc> = mapOf(
            "LN" to BigMathLogFunction(),
            "LG" to BigMathLog10Function(),
            "SQRT" to BigMathSqrtFunction(),
            "FACT" to BigMathFactorialFunction()
        )

        /**
         * The trigonometric functions are registered under the same names in both configurations,
         * so the translated text is identical and only the chosen configuration decides between
         * degrees and radians.
         */
        val DEGREE_CONFIG: ExpressionConfiguration = configuration(
            COMMON_FUNCTIONS + mapOf(
                "SIN" to BigMathSinFunction(), "COS" to BigMathCosFunction(), "TAN" to BigMathTanFunction(),
                "ASIN" to BigMathAsinFunction(), "ACOS" to BigMathAcosFunction(), "ATAN" to BigMathAtanFunction()
            )
        )

        val RADIAN_CONFIG: ExpressionConfiguration = configuration(
            COMMON_FUNCTIONS + mapOf(
                "SIN" to BigMathSinRFunction(), "COS" to BigMathCosRFunction(), "TAN" to BigMathTanRFunction(),
                "ASIN" to BigMathAsinRFunction(), "ACOS" to BigMathAcosRFunction(), "ATAN" to BigMathAtanRFunction()
            )
        )

        /**
         * Starts from EvalEx's default configuration and adds the given name-to-function entries.
         */
        fun configuration(functions: Map<String, FunctionIfc>): ExpressionConfiguration =
            ExpressionConfiguration.defaultConfiguration().withAdditionalFunctions(*functions.entries.toTypedArray())
    }
}
