package com.brivevel.calculator.features.currency.ui

import kotlin.comparisons.compareValues

// Orders currency pairs by the position of their code in the major currency list
class CurrencyCodeOrderComparator : Comparator<Pair<String, String>> {
    override fun compare(
        o1: Pair<String, String>,
        o2: Pair<String, String>
    ): Int = compareValues(
        CurrencyConverterConstants.majorCurrencyCodes.indexOf(o1.first),
        CurrencyConverterConstants.majorCurrencyCodes.indexOf(o2.first)
    )
}
