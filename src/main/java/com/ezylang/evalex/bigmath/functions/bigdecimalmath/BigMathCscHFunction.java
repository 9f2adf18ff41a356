/*
 * Computes the hyperbolic cosecant as 1 divided by BigDecimalMath.sinh of x, rounded to the
 * MathContext. x is declared non-zero because sinh(0) is 0 and the division would throw.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonZero = true)
public class BigMathCscHFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimal.ONE.divide(BigDecimalMath.sinh(parameterValues[0], mathContext),
        mathContext);
  }
}
