/*
 * Returns the base-2 logarithm of x through BigDecimalMath.log2, so 8 gives 3. The nonNegative and
 * nonZero flags together declare x strictly positive, which is the logarithm's domain.
 */
package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.math.MathContext;

@FunctionParameter(name = "x", nonNegative = true, nonZero = true)
public class BigMathLog2Function extends AbstractBigMathFunction {

  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.log2(parameterValues[0], mathContext);
  }
}
