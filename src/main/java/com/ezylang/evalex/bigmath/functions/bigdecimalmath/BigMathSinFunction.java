/*
 * Computes the sine of an angle given in degrees.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.bigmath.utils.BigDecimalMathExtension;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathSinFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    // The radian conversion is rounded to mathContext before the sine is taken, so 30 becomes
    // about π/6 and the result is 0.5 up to that rounding.
    BigDecimal radians = BigDecimalMathExtension.toRadians(parameterValues[0], mathContext);
    return BigDecimalMath.sin(radians, mathContext);
  }
}
