/*
 * Supplies the key-module binding's true value through Dagger's Factory interface. create hands
 * out one shared instance, built once when the holder class is first initialized.
 */
package com.brivevel.calculator.features.currency.viewmodel;

import dagger.internal.Factory;

public final class CurrencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CurrencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CurrencyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CurrencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
