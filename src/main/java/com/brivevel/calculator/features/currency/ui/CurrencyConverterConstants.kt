/*
 * Holds the fixed list of currency codes that the currency picker places ahead of all others.
 */
package com.brivevel.calculator.features.currency.ui

object CurrencyConverterConstants {
    /**
     * Currencies listed first in the picker, in this order; CurrencyCodeOrderComparator gives
     * every other code the index -1.
     */
    val majorCurrencyCodes: List<String> = listOf(
        "USD", "EUR", "GBP", "JPY", "CHF", "CAD", "AUD", "CNY"
    )
}
