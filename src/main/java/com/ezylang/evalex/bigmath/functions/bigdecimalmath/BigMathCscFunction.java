/*
 * Computes the cosecant of an angle in degrees as 1 divided by the sine of its radian form,
 * rounding each step to the caller's MathContext.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.bigmath.utils.BigDecimalMathExtension;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonZero = true)
public class BigMathCscFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    // Degrees become radians first, so 30 gives 1/sin(π/6) = 2; a multiple of 180 has no cosecant
    // and throws ArithmeticException.
    if (parameterValues[0].remainder(BigDecimal.valueOf(180)).signum() == 0) {
      // signum ignores scale, so 360.00 and -540 both leave a zero remainder and end here, while
      // 180.5 leaves 0.5 and goes on to the division.
      throw new ArithmeticException("Cosecant of a multiple of 180 degrees");
    }
    return BigDecimal.ONE.divide(
        BigDecimalMath.sin(BigDecimalMathExtension.toRadians(parameterValues[0], mathContext),
            mathContext), mathContext);
  }
}
