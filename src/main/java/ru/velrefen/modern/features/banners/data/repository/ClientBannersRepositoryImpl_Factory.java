/*
 * Supplies ClientBannersRepositoryImpl objects to Dagger. get() asks the stored provider for an
 * APIMethods and passes it to newInstance, which calls the repository constructor. Nothing is
 * cached here, so every get() builds a new repository.
 */
package ru.velrefen.modern.features.banners.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class ClientBannersRepositoryImpl_Factory implements Factory<ClientBannersRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public ClientBannersRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClientBannersRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ClientBannersRepositoryImpl_Factory create(
      Provider<APIMethods> apiServiceProvider) {
    return new ClientBannersRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * This static path skips the provider, for callers that already hold an APIMethods.
   */
  public static ClientBannersRepositoryImpl newInstance(APIMethods apiService) {
    return new ClientBannersRepositoryImpl(apiService);
  }
}
