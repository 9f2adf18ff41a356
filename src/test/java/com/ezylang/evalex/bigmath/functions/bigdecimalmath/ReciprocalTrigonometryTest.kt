/*
 * Evaluates small expressions with four big-decimal reciprocal trigonometric functions added to
 * EvalEx, expecting exactly one at zero and an error where the divisor is zero.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath

import com.ezylang.evalex.EvaluationException
import com.ezylang.evalex.Expression
import com.ezylang.evalex.config.ExpressionConfiguration
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The functions that divide by a sine or cosine: defined at 0, undefined where it vanishes. */
class ReciprocalTrigonometryTest {
    /**
     * Builds a fresh configuration on every call; each map key is the name the expression text
     * uses.
     */
    private fun eval(expression: String): BigDecimal = Expression(
        expression,
        ExpressionConfiguration.defaultConfiguration().withAdditionalFunctions(
            java.util.Map.entry("SEC", BigMathSecFunction()),
            java.util.Map.entry("SECR", BigMathSecRFunction()),
            java.util.Map.entry("SECH", BigMathSecHFunction()),
            java.util.Map.entry("CSC", BigMathCscFunction())
        )
    ).evaluate().numberValue

    @Test
    fun secantsOfZeroAreOneAndPolesThrow() {
        // compareTo ignores scale, so a result such as 1.000 still counts as one, where equals
        // would fail.
        for (zero in listOf("SEC(0)", "SECR(0)", "SECH(0)")) assertEquals(0, BigDecimal.ONE.compareTo(eval(zero)))
        // The expected error at 90 for SEC and 180 for CSC treats these arguments as degrees.
        assertThrows(EvaluationException::class.java) { eval("SEC(90)") }
        assertThrows(EvaluationException::class.java) { eval("CSC(180)") }
    }
}
