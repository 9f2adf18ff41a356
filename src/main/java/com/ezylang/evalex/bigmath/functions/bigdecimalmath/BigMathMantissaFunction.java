/*
 * Returns the significand of x in scientific notation via BigDecimalMath.mantissa, so 1234 gives
 * 1.234. It pairs with the exponent function and ignores the MathContext.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathMantissaFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.mantissa(parameterValues[0]);
  }
}
