/*
 * Builds CalculatorViewModel instances for Dagger. It pulls a calculation repository, a number
 * formatter and the Application from three stored providers and passes them to the view-model
 * constructor. The constructor is private, so create is the only way to get a factory, and get
 * resolves the providers and hands the values to newInstance.
 */
package com.brivevel.calculator.features.calculator.viewmodel;

import android.app.Application;

import com.brivevel.calculator.data.repository.CalculationRepository;
import com.brivevel.calculator.util.format.NumberFormatService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculatorViewModel_Factory implements Factory<CalculatorViewModel> {
  private final Provider<CalculationRepository> repositoryProvider;

  private final Provider<NumberFormatService> numberFormatServiceProvider;

  private final Provider<Application> applicationProvider;

  private CalculatorViewModel_Factory(Provider<CalculationRepository> repositoryProvider,
      Provider<NumberFormatService> numberFormatServiceProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.numberFormatServiceProvider = numberFormatServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CalculatorViewModel get() {
    return newInstance(repositoryProvider.get(), numberFormatServiceProvider.get(), applicationProvider.get());
  }

  public static CalculatorViewModel_Factory create(
      Provider<CalculationRepository> repositoryProvider,
      Provider<NumberFormatService> numberFormatServiceProvider,
      Provider<Application> applicationProvider) {
    return new CalculatorViewModel_Factory(repositoryProvider, numberFormatServiceProvider, applicationProvider);
  }

  /**
   * Argument order must follow the constructor: repository, formatter, application.
   */
  public static CalculatorViewModel newInstance(CalculationRepository repository,
      NumberFormatService numberFormatService, Application application) {
    return new CalculatorViewModel(repository, numberFormatService, application);
  }
}
