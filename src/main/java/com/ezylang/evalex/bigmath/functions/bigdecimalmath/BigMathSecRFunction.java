/*
 * Computes the secant of an argument in radians as 1 divided by BigDecimalMath.cos, rounded to the
 * MathContext, with no degree conversion, so 0 gives 1.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathSecRFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimal.ONE.divide(BigDecimalMath.cos(parameterValues[0], mathContext), mathContext);
  }
}
