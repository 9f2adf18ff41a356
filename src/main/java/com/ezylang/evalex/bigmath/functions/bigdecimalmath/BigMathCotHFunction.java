/*
 * Evaluates the hyperbolic cotangent of its single argument through BigDecimalMath.coth, rounded
 * to the given MathContext. x is declared non-zero because coth(0) is undefined.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonZero = true)
public class BigMathCotHFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.coth(parameterValues[0], mathContext);
  }
}
