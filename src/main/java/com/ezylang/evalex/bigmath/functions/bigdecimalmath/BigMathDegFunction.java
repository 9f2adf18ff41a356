/*
 * Passes its single argument, named radians, to BigDecimalMathExtension.toDegrees with the
 * caller's MathContext and returns that result. It is the counterpart of the toRadians call.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import com.ezylang.evalex.bigmath.utils.BigDecimalMathExtension;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "radians")
public class BigMathDegFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMathExtension.toDegrees(parameterValues[0], mathContext);
  }
}
