/*
 * Holds the fully qualified class name that keys CurrencyViewModel's ViewModel map binding.
 */
package com.brivevel.calculator.features.currency.viewmodel;

public final class CurrencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.brivevel.calculator.features.currency.viewmodel.CurrencyViewModel";

  /**
   * Typed as the view model so this holder references that class.
   */
  static CurrencyViewModel keepFieldType;
}
