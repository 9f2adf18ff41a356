/*
 * Returns the n-th root of x through BigDecimalMath.root, so x = 27 and n = 3 give 3.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameters({
  // Argument order follows the annotation order: index 0 is the radicand, declared non-negative,
  // and index 1 is the degree, declared non-zero.
  @FunctionParameter(name = "x", nonNegative = true),
  @FunctionParameter(name = "n", nonZero = true)
})
public class BigMathRootFunction extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.root(parameterValues[0], parameterValues[1], mathContext);
  }
}
