/*
 * Evaluates the cotangent of an argument taken directly in radians through BigDecimalMath.cot,
 * with no degree conversion. x is declared non-zero since cot(0) is undefined.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonZero = true)
public class BigMathCotRFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.cot(parameterValues[0], mathContext);
  }
}
