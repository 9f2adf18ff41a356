/*
 * Adapts onInput to a (String) -> Unit object, so a keypad's onInput can forward each key label
 * straight to the view model.
 */
package com.brivevel.calculator.features.calculator.ui

import com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel

/**
 * Passes the pressed key's text unchanged to the view model's onInput.
 */
internal class StandardInputCallback(private val viewModel: CalculatorViewModel) : Function1<String, Unit> {
    override fun invoke(input: String) {
        viewModel.onInput(input)
    }
}
