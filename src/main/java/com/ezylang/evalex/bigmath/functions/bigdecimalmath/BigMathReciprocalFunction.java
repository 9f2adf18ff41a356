/*
 * Returns 1/x through BigDecimalMath.reciprocal, rounded to the MathContext. For example, 4 gives
 * 0.25 and 3 gives 0.333… to the set precision. x is declared non-zero.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonZero = true)
public class BigMathReciprocalFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.reciprocal(parameterValues[0], mathContext);
  }
}
