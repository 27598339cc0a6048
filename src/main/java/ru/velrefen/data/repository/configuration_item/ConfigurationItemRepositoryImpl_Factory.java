/*
 * Creates ConfigurationItemRepositoryImpl for Dagger from a stored APIMethods provider. The create
 * method and the constructor only keep the provider, and get resolves it once per call before
 * passing the API to newInstance.
 */
package ru.velrefen.data.repository.configuration_item;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class ConfigurationItemRepositoryImpl_Factory implements Factory<ConfigurationItemRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public ConfigurationItemRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfigurationItemRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ConfigurationItemRepositoryImpl_Factory create(
      Provider<APIMethods> apiServiceProvider) {
    return new ConfigurationItemRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository straight from an API object, bypassing the provider, for callers that
   * already hold an APIMethods value.
   */
  public static ConfigurationItemRepositoryImpl newInstance(APIMethods apiService) {
    return new ConfigurationItemRepositoryImpl(apiService);
  }
}
