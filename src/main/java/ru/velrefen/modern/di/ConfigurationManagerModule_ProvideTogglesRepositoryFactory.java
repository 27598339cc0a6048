/*
 * Makes TogglesRepository instances available to Dagger by passing an APIMethodsNew, resolved on
 * each get(), to the held ConfigurationManagerModule. Its output type is what the toggles use case
 * factory in this package consumes.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.data.repository.toggles.TogglesRepository;

public final class ConfigurationManagerModule_ProvideTogglesRepositoryFactory implements Factory<TogglesRepository> {
  private final ConfigurationManagerModule module;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public ConfigurationManagerModule_ProvideTogglesRepositoryFactory(
      ConfigurationManagerModule module, Provider<APIMethodsNew> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TogglesRepository get() {
    // Nothing is cached here; each call asks the module for a repository again.
    return provideTogglesRepository(module, apiServiceProvider.get());
  }

  public static ConfigurationManagerModule_ProvideTogglesRepositoryFactory create(
      ConfigurationManagerModule module, Provider<APIMethodsNew> apiServiceProvider) {
    return new ConfigurationManagerModule_ProvideTogglesRepositoryFactory(module, apiServiceProvider);
  }

  public static TogglesRepository provideTogglesRepository(ConfigurationManagerModule instance,
      APIMethodsNew apiService) {
    // The static form lets wiring code build the repository from an existing module and API
    // service; a null return raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTogglesRepository(apiService));
  }
}
