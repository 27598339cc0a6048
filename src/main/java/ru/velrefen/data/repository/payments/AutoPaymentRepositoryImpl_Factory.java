/*
 * Supplies AutoPaymentRepositoryImpl to Dagger. The factory keeps an APIMethods provider from
 * construction, and each get call resolves it and forwards the API to newInstance, which does the
 * construction.
 */
package ru.velrefen.data.repository.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class AutoPaymentRepositoryImpl_Factory implements Factory<AutoPaymentRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public AutoPaymentRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AutoPaymentRepositoryImpl get() {
    // The provider is read on every call, so whether repositories share one API object depends on
    // that provider's scope.
    return newInstance(apiServiceProvider.get());
  }

  public static AutoPaymentRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new AutoPaymentRepositoryImpl_Factory(apiServiceProvider);
  }

  public static AutoPaymentRepositoryImpl newInstance(APIMethods apiService) {
    return new AutoPaymentRepositoryImpl(apiService);
  }
}
