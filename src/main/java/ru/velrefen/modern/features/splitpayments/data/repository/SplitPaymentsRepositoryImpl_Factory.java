/*
 * Builds SplitPaymentsRepositoryImpl objects. get() asks the stored provider for an APIMethods
 * service and passes it to newInstance, which calls the constructor, so each get() returns a new
 * repository.
 */
package ru.velrefen.modern.features.splitpayments.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class SplitPaymentsRepositoryImpl_Factory implements Factory<SplitPaymentsRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public SplitPaymentsRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SplitPaymentsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SplitPaymentsRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new SplitPaymentsRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Static, so a caller that already holds an APIMethods can build the repository without a
   * provider.
   */
  public static SplitPaymentsRepositoryImpl newInstance(APIMethods apiService) {
    return new SplitPaymentsRepositoryImpl(apiService);
  }
}
