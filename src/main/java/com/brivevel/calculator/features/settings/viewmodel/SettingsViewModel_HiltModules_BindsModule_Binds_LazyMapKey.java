/*
 * Holds the fully qualified class name that keys SettingsViewModel's ViewModel map binding.
 */
package com.brivevel.calculator.features.settings.viewmodel;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.brivevel.calculator.features.settings.viewmodel.SettingsViewModel";

  /**
   * Typed as the view model so this holder references that class.
   */
  static SettingsViewModel keepFieldType;
}
