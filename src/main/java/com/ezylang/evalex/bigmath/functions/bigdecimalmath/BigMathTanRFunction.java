/*
 * Evaluates the tangent of an argument in radians through BigDecimalMath.tan, without the degree
 * conversion and odd-multiple-of-90 check that the degree-based tangent applies.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathTanRFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.tan(parameterValues[0], mathContext);
  }
}
