/*
 * Evaluates the gamma function of x through BigDecimalMath.gamma at the MathContext precision. For
 * whole numbers it equals a shifted factorial, so 5 gives 4! = 24.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathGammaFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.gamma(parameterValues[0], mathContext);
  }
}
