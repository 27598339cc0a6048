/*
 * Dagger factory that builds ConfigurationItemInfoModel instances. On every get it pulls an
 * APIMethodsNew from its provider and passes it to the constructor.
 */
package ru.velrefen.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class ConfigurationItemInfoModel_Factory implements Factory<ConfigurationItemInfoModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public ConfigurationItemInfoModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfigurationItemInfoModel get() {
    // The provider is asked again on each call, so whether models share one service depends on
    // that provider.
    return newInstance(apiServiceProvider.get());
  }

  public static ConfigurationItemInfoModel_Factory create(
      Provider<APIMethodsNew> apiServiceProvider) {
    return new ConfigurationItemInfoModel_Factory(apiServiceProvider);
  }

  public static ConfigurationItemInfoModel newInstance(APIMethodsNew apiService) {
    return new ConfigurationItemInfoModel(apiService);
  }
}
