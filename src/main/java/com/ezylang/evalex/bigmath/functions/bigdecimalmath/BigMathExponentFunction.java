/*
 * Returns the scientific-notation exponent of x as a BigDecimal, so 1234 = 1.234×10^3 gives 3. The
 * MathContext is unused because the int result is exact.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathExponentFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return new BigDecimal(BigDecimalMath.exponent(parameterValues[0]));
  }
}
