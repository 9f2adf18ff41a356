/*
 * Returns the natural logarithm of x through BigDecimalMath.log, so e gives 1 up to rounding. The
 * nonNegative and nonZero flags together declare x strictly positive, as the logarithm requires.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonNegative = true, nonZero = true)
public class BigMathLogFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.log(parameterValues[0], mathContext);
  }
}
