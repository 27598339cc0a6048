/*
 * Creates MetersRepositoryImpl for Dagger from an APIMethods provider. The create method only
 * stores the provider, and get resolves it and hands the API to newInstance.
 */
package ru.velrefen.data.repository.meters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class MetersRepositoryImpl_Factory implements Factory<MetersRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public MetersRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MetersRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static MetersRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new MetersRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Calls the constructor directly, so a repository can be built from a ready API object without a
   * provider.
   */
  public static MetersRepositoryImpl newInstance(APIMethods apiService) {
    return new MetersRepositoryImpl(apiService);
  }
}
