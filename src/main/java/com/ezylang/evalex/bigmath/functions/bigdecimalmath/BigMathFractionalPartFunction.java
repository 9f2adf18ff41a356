/*
 * Returns the digits of x after the decimal point via BigDecimalMath.fractionalPart, so 12.34
 * gives 0.34. The MathContext is ignored because the result needs no rounding.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathFractionalPartFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.fractionalPart(parameterValues[0]);
  }
}
