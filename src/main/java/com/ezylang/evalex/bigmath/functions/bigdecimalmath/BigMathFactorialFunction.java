/*
 * Returns x! through BigDecimalMath.factorial at the MathContext precision, so 5 gives 120. The
 * annotation declares no sign or integer constraint on x.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x")
public class BigMathFactorialFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.factorial(parameterValues[0], mathContext);
  }
}
