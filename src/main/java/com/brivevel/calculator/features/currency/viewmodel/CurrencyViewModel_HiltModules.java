/*
 * Registers CurrencyViewModel with Hilt through two map multibindings keyed by its class name. One
 * maps the key to the instance as a ViewModel. The other maps it to true, so the key's presence
 * marks the class as injectable.
 */
package com.brivevel.calculator.features.currency.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CurrencyViewModel_HiltModules {
  private CurrencyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CurrencyViewModel.class)
    public abstract ViewModel binds(CurrencyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CurrencyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
