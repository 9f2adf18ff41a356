/*
 * Builds UnitConverterViewModel instances for Dagger from providers of a number formatter, a unit
 * history repository, the Application and a SavedStateHandle. The private constructor leaves
 * create as the way to obtain a factory. get resolves all four providers on each call and passes
 * them to newInstance in constructor order.
 */
package com.brivevel.calculator.features.unit.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.brivevel.calculator.data.repository.UnitHistoryRepository;
import com.brivevel.calculator.util.format.NumberFormatService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnitConverterViewModel_Factory implements Factory<UnitConverterViewModel> {
  private final Provider<NumberFormatService> numberFormatServiceProvider;

  private final Provider<UnitHistoryRepository> unitHistoryRepoProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle comes from a provider like the other dependencies, so each view model
   * receives whatever handle that provider yields when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private UnitConverterViewModel_Factory(
      Provider<NumberFormatService> numberFormatServiceProvider,
      Provider<UnitHistoryRepository> unitHistoryRepoProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.numberFormatServiceProvider = numberFormatServiceProvider;
    this.unitHistoryRepoProvider = unitHistoryRepoProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UnitConverterViewModel get() {
    return newInstance(numberFormatServiceProvider.get(), unitHistoryRepoProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static UnitConverterViewModel_Factory create(
      Provider<NumberFormatService> numberFormatServiceProvider,
      Provider<UnitHistoryRepository> unitHistoryRepoProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UnitConverterViewModel_Factory(numberFormatServiceProvider, unitHistoryRepoProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path with caller-supplied dependencies, bypassing the stored providers.
   */
  public static UnitConverterViewModel newInstance(NumberFormatService numberFormatService,
      UnitHistoryRepository unitHistoryRepo, Application application,
      SavedStateHandle savedStateHandle) {
    return new UnitConverterViewModel(numberFormatService, unitHistoryRepo, application, savedStateHandle);
  }
}
