/*
 * Returns x with its fraction dropped via BigDecimalMath.integralPart, so 12.34 gives 12. The
 * MathContext is not passed because cutting off digits needs no rounding.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathIntegralPartFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.integralPart(parameterValues[0]);
  }
}
