package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.bigmath.utils.BigDecimalMathExtension;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Secant of x, where x is given in degrees.
 */
@FunctionParameter(name = "x", nonZero = true)
public class BigMathSecFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    // Degrees become radians first, so 60 gives 1/cos(π/3) = 2; an exactly zero cosine throws
    // ArithmeticException.
    return BigDecimal.ONE.divide(
        BigDecimalMath.cos(BigDecimalMathExtension.toRadians(parameterValues[0], mathContext),
            mathContext), mathContext);
  }
}
