package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The mathematical constant e (2.7182818...).
 *
 * <p>This function has no parameters.
 */
public class BigMathEFunction extends AbstractBigMathFunction {

  /**
   * Parameters are ignored and precision comes from mathContext, so precision 5 yields 2.7183.
   */
  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.e(mathContext);
  }
}
