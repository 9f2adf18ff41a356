/*
 * Returns the base-10 logarithm of x through BigDecimalMath.log10, so 1000 gives 3. The
 * nonNegative and nonZero flags together declare x strictly positive, which is the logarithm's
 * domain.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonNegative = true, nonZero = true)
public class BigMathLog10Function extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.log10(parameterValues[0], mathContext);
  }
}
