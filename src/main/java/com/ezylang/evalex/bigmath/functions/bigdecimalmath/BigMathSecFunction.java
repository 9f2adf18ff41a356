/*
 * Computes the secant of an angle in degrees as 1 divided by the cosine of its radian form,
 * rounding each step to the caller's MathContext.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.bigmath.utils.BigDecimalMathExtension;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathSecFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    // Degrees become radians first, so 60 gives 1/cos(π/3) = 2; an odd multiple of 90 has no
    // secant and throws ArithmeticException.
    if (parameterValues[0].remainder(BigDecimal.valueOf(180)).abs()
        .compareTo(BigDecimal.valueOf(90)) == 0) {
      // The check takes the absolute remainder modulo 180, so -90 and 270 both give 90 and end
      // here. compareTo ignores scale, so 90.00 also matches.
      throw new ArithmeticException("Secant of an odd multiple of 90 degrees");
    }
    return BigDecimal.ONE.divide(
        BigDecimalMath.cos(BigDecimalMathExtension.toRadians(parameterValues[0], mathContext),
            mathContext), mathContext);
  }
}
