/*
 * Returns e raised to x through BigDecimalMath.exp, rounded to the MathContext. Any x is accepted,
 * so exp(1) gives e and exp(0) gives 1.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathExpFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.exp(parameterValues[0], mathContext);
  }
}
