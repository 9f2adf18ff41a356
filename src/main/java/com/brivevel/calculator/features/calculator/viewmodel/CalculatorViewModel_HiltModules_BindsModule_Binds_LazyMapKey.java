/*
 * Holds the fully qualified class name that keys CalculatorViewModel's ViewModel map binding.
 */
package com.brivevel.calculator.features.calculator.viewmodel;

public final class CalculatorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel";

  /**
   * Typed as the view model so this holder references that class.
   */
  static CalculatorViewModel keepFieldType;
}
