/*
 * Computes the cosecant of an argument in radians as 1 divided by BigDecimalMath.sin, with no
 * degree conversion. x is declared non-zero since sin(0) = 0 leaves nothing to divide by.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonZero = true)
public class BigMathCscRFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimal.ONE.divide(BigDecimalMath.sin(parameterValues[0], mathContext), mathContext);
  }
}
