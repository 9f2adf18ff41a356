/*
 * Evaluates the hyperbolic tangent of x through BigDecimalMath.tanh at the MathContext precision.
 * It accepts any x, and its results lie between -1 and 1.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathTanHFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.tanh(parameterValues[0], mathContext);
  }
}
