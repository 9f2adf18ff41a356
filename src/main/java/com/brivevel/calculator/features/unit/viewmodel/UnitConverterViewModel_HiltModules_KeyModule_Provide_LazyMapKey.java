/*
 * Class-name string keying UnitConverterViewModel in the boolean key map; must equal its qualified
 * name.
 */
package com.brivevel.calculator.features.unit.viewmodel;

public final class UnitConverterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.brivevel.calculator.features.unit.viewmodel.UnitConverterViewModel";

  static UnitConverterViewModel keepFieldType;
}
