/*
 * Registers UnitConverterViewModel with Hilt through two map multibindings keyed by its class
 * name. One maps the key to the instance as a ViewModel. The other maps it to true, so the key's
 * presence marks the class as injectable.
 */
package com.brivevel.calculator.features.unit.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UnitConverterViewModel_HiltModules {
  private UnitConverterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UnitConverterViewModel.class)
    public abstract ViewModel binds(UnitConverterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnitConverterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
