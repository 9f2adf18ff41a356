/*
 * Suspending helper that passes one conversion's amounts and currencies, all strings, unchanged to
 * the view model's history.
 */
package com.brivevel.calculator.features.currency.ui

import com.brivevel.calculator.features.currency.viewmodel.CurrencyViewModel

suspend fun addCurrencyHistoryEntry(
    viewModel: CurrencyViewModel,
    amountFrom: String,
    currencyFrom: String,
    amountTo: String,
    currencyTo: String
) {
    viewModel.addToHistory(amountFrom, currencyFrom, amountTo, currencyTo)
}
