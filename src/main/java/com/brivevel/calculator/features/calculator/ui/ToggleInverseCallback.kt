/*
 * Wraps viewModel.toggleInverse as a function object, usable wherever a () -> Unit callback is
 * expected.
 */
package com.brivevel.calculator.features.calculator.ui

import com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel

internal class ToggleInverseCallback(private val viewModel: CalculatorViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleInverse()
    }
}
