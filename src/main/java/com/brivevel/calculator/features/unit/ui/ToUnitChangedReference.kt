/*
 * Wraps a view model as a one-argument function that passes a selected UnitDef to
 * onToUnitSelected.
 */
package com.brivevel.calculator.features.unit.ui

import com.brivevel.calculator.features.unit.viewmodel.UnitConverterViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to UnitConverterViewModel::onToUnitSelected
private class ToUnitChangedReference(viewModel: Any) : FunctionReferenceImpl(
    1,
    viewModel,
    UnitConverterViewModel::class.java,
    "onToUnitSelected",
    "onToUnitSelected(Lcom/brivevel/calculator/features/unit/ui/UnitConverterConstants\$UnitDef;)V",
    0
), Function1<UnitConverterConstants.UnitDef, Any?> {
    /**
     * The receiver is cast on every call, so a receiver that is not a UnitConverterViewModel
     * throws ClassCastException.
     */
    override fun invoke(def: UnitConverterConstants.UnitDef) {
        (receiver as UnitConverterViewModel).onToUnitSelected(def)
    }
}
