/*
 * Evaluates the sine of an argument already in radians through BigDecimalMath.sin, skipping the
 * degree conversion that the plain sine applies, so π/2 gives 1.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathSinRFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.sin(parameterValues[0], mathContext);
  }
}
