/*
 * Hands its single argument to BigDecimalMathExtension.toRadians with the caller's MathContext.
 * The degree-based sine, tangent, secant and cosecant apply this same conversion before calling
 * BigDecimalMath.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import com.ezylang.evalex.bigmath.utils.BigDecimalMathExtension;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

/** Convert from degrees to radians. */
@FunctionParameter(name = "radians")
public class BigMathRadFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMathExtension.toRadians(parameterValues[0], mathContext);
  }
}
