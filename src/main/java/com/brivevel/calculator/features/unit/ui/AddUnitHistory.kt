/*
 * Suspending helper that passes one conversion's source and target values and units to the view
 * model's addToHistory.
 */
package com.brivevel.calculator.features.unit.ui

import com.brivevel.calculator.features.unit.viewmodel.UnitConverterViewModel

suspend fun addUnitHistory(vm: UnitConverterViewModel, fromVal: String, fromUnit: String, toVal: String, toUnit: String) {
    vm.addToHistory(fromVal, fromUnit, toVal, toUnit)
}
