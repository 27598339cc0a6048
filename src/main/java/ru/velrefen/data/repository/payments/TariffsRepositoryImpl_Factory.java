/*
 * Lets Dagger build TariffsRepositoryImpl from an APIMethods provider. The create method only
 * stores the provider, and get resolves it and forwards the API to newInstance.
 */
package ru.velrefen.data.repository.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class TariffsRepositoryImpl_Factory implements Factory<TariffsRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public TariffsRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TariffsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static TariffsRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new TariffsRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Constructs the repository directly from the given API object, so callers holding one need no
   * provider.
   */
  public static TariffsRepositoryImpl newInstance(APIMethods apiService) {
    return new TariffsRepositoryImpl(apiService);
  }
}
