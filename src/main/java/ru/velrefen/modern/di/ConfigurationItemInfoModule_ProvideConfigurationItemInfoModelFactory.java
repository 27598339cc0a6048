/*
 * Wraps ConfigurationItemInfoModule.provideConfigurationItemInfoModel as a Dagger Factory. Each
 * get() resolves an APIMethodsNew, passes it to the module object supplied to create(), and
 * returns the resulting ConfigurationItemInfoModelOperations.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class ConfigurationItemInfoModule_ProvideConfigurationItemInfoModelFactory implements Factory<ConfigurationItemInfoModelOperations> {
  private final ConfigurationItemInfoModule module;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public ConfigurationItemInfoModule_ProvideConfigurationItemInfoModelFactory(
      ConfigurationItemInfoModule module, Provider<APIMethodsNew> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfigurationItemInfoModelOperations get() {
    // The provider is asked for the API service on every call, and this factory keeps no instance
    // of its own.
    return provideConfigurationItemInfoModel(module, apiServiceProvider.get());
  }

  public static ConfigurationItemInfoModule_ProvideConfigurationItemInfoModelFactory create(
      ConfigurationItemInfoModule module, Provider<APIMethodsNew> apiServiceProvider) {
    return new ConfigurationItemInfoModule_ProvideConfigurationItemInfoModelFactory(module, apiServiceProvider);
  }

  public static ConfigurationItemInfoModelOperations provideConfigurationItemInfoModel(
      ConfigurationItemInfoModule instance, APIMethodsNew apiService) {
    // This method is static, so wiring code that already holds a module and an API service can
    // call it directly; a null return from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationItemInfoModel(apiService));
  }
}
