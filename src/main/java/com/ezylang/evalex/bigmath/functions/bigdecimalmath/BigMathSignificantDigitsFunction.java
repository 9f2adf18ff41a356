/*
 * Counts the significant digits of x via BigDecimalMath.significantDigits and wraps the int count
 * in a BigDecimal, so 123.45 gives 5. The MathContext plays no part.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathSignificantDigitsFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return new BigDecimal(BigDecimalMath.significantDigits(parameterValues[0]));
  }
}
