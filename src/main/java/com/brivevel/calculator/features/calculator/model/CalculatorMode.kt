/*
 * Fixed set of layouts the calculator can be in: standard or scientific.
 */
package com.brivevel.calculator.features.calculator.model

enum class CalculatorMode {
    STANDARD, SCIENTIFIC
}
