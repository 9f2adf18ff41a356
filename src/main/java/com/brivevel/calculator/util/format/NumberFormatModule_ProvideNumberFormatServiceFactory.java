/*
 * Supplies NumberFormatService values to Dagger by calling the provider method on the
 * NumberFormatModule singleton on every get. No state is kept between calls.
 */
package com.brivevel.calculator.util.format;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NumberFormatModule_ProvideNumberFormatServiceFactory implements Factory<NumberFormatService> {
  @Override
  public NumberFormatService get() {
    return provideNumberFormatService();
  }

  public static NumberFormatModule_ProvideNumberFormatServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberFormatService provideNumberFormatService() {
    // checkNotNullFromProvides throws if the module returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(NumberFormatModule.INSTANCE.provideNumberFormatService());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on the first create call, which makes the single factory
     * instance lazy.
     */
    static final NumberFormatModule_ProvideNumberFormatServiceFactory INSTANCE = new NumberFormatModule_ProvideNumberFormatServiceFactory();
  }
}
