/*
 * Creates a fresh NumberFormatService through its no-argument constructor on each get or
 * newInstance call, while create always hands back one shared, stateless factory.
 */
package com.brivevel.calculator.util.format;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NumberFormatService_Factory implements Factory<NumberFormatService> {
  @Override
  public NumberFormatService get() {
    return newInstance();
  }

  public static NumberFormatService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberFormatService newInstance() {
    return new NumberFormatService();
  }

  private static final class InstanceHolder {
    static final NumberFormatService_Factory INSTANCE = new NumberFormatService_Factory();
  }
}
