/*
 * Computes the hyperbolic secant as 1 divided by BigDecimalMath.cosh of x. cosh is at least 1 for
 * every real x, so no non-zero flag is declared, and 0 gives 1.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathSecHFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimal.ONE.divide(BigDecimalMath.cosh(parameterValues[0], mathContext),
        mathContext);
  }
}
