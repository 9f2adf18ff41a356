/*
 * Returns the square root of x through BigDecimalMath.sqrt, rounded to the MathContext, so 2 gives
 * 1.41421… to the set precision. x is declared non-negative, and zero stays allowed.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonNegative = true)
public class BigMathSqrtFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.sqrt(parameterValues[0], mathContext);
  }
}
