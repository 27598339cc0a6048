/*
 * Gives Dagger a way to create ConfigurationRepositoryImpl. The APIMethods provider is stored when
 * create runs but is not read then; each get call reads it and forwards the result to newInstance.
 */
package ru.velrefen.data.repository.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public ConfigurationRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    // A fresh repository comes back each time, but the API object it wraps is shared only if the
    // provider returns the same one.
    return newInstance(apiServiceProvider.get());
  }

  public static ConfigurationRepositoryImpl_Factory create(
      Provider<APIMethods> apiServiceProvider) {
    return new ConfigurationRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ConfigurationRepositoryImpl newInstance(APIMethods apiService) {
    return new ConfigurationRepositoryImpl(apiService);
  }
}
