package com.ezylang.evalex.bigmath.functions.bigdecimalmath;

import ch.obermuhlner.math.big.BigDecimalMath;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The mathematical constant pi (π), which is approximately 3.14159.
 *
 * <p>This function has no parameters.
 */
public class BigMathPiFunction extends AbstractBigMathFunction {

  /**
   * Parameters are ignored and the digits come from mathContext, so precision 5 yields 3.1416.
   */
  @Override
  protected BigDecimal evaluateBigMath(MathContext mathContext, BigDecimal... parameterValues) {
    return BigDecimalMath.pi(mathContext);
  }
}
