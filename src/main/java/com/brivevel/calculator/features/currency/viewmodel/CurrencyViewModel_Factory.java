/*
 * Builds CurrencyViewModel instances for Dagger from four providers: a currency repository, a
 * number formatter, a connectivity observer and a currency history repository. The constructor is
 * private, so create is the only entry point. get resolves each provider and passes the results to
 * newInstance, which calls the view-model constructor in that same order.
 */
package com.brivevel.calculator.features.currency.viewmodel;

import com.brivevel.calculator.data.ConnectivityObserver;
import com.brivevel.calculator.data.repository.CurrencyHistoryRepository;
import com.brivevel.calculator.data.repository.CurrencyRepository;
import com.brivevel.calculator.util.format.NumberFormatService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrencyViewModel_Factory implements Factory<CurrencyViewModel> {
  /**
   * Providers are held, not their values, so nothing is resolved until get runs.
   */
  private final Provider<CurrencyRepository> repoProvider;

  private final Provider<NumberFormatService> numberFormatServiceProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  private final Provider<CurrencyHistoryRepository> currencyHistoryRepoProvider;

  private CurrencyViewModel_Factory(Provider<CurrencyRepository> repoProvider,
      Provider<NumberFormatService> numberFormatServiceProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<CurrencyHistoryRepository> currencyHistoryRepoProvider) {
    this.repoProvider = repoProvider;
    this.numberFormatServiceProvider = numberFormatServiceProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
    this.currencyHistoryRepoProvider = currencyHistoryRepoProvider;
  }

  @Override
  public CurrencyViewModel get() {
    return newInstance(repoProvider.get(), numberFormatServiceProvider.get(), connectivityObserverProvider.get(), currencyHistoryRepoProvider.get());
  }

  public static CurrencyViewModel_Factory create(Provider<CurrencyRepository> repoProvider,
      Provider<NumberFormatService> numberFormatServiceProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<CurrencyHistoryRepository> currencyHistoryRepoProvider) {
    return new CurrencyViewModel_Factory(repoProvider, numberFormatServiceProvider, connectivityObserverProvider, currencyHistoryRepoProvider);
  }

  /**
   * Lets callers build the view model directly with dependencies they supply, skipping the stored
   * providers.
   */
  public static CurrencyViewModel newInstance(CurrencyRepository repo,
      NumberFormatService numberFormatService, ConnectivityObserver connectivityObserver,
      CurrencyHistoryRepository currencyHistoryRepo) {
    return new CurrencyViewModel(repo, numberFormatService, connectivityObserver, currencyHistoryRepo);
  }
}
