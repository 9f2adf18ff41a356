/*
 * A named Function0 usable as a () -> Unit handler; invoking it calls
 * CalculatorViewModel.calculate and does nothing else.
 */
package com.brivevel.calculator.features.calculator.ui

import com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel

/**
 * Runs the view model's calculate when invoked; takes no arguments.
 */
internal class ScientificCalculateCallback(private val viewModel: CalculatorViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.calculate()
    }
}
