package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.bigmath.utils.BigDecimalMathExtension;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Tangent of x, where x is given in degrees.
 */
@FunctionParameter(name = "x")
public class BigMathTanFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    // Degrees become radians before the tangent, so 45 gives tan(π/4) = 1 up to rounding; an odd
    // multiple of 90 has no tangent and throws ArithmeticException.
    if (parameterValues[0].remainder(BigDecimal.valueOf(180)).abs()
        .compareTo(BigDecimal.valueOf(90)) == 0) {
      throw new ArithmeticException("Tangent of an odd multiple of 90 degrees");
    }
    BigDecimal radians = BigDecimalMathExtension.toRadians(parameterValues[0], mathContext);
    return BigDecimalMath.tan(radians, mathContext);
  }
}
