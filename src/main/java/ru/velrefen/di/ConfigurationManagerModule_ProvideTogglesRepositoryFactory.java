/*
 * Builds a TogglesRepository on the APIMethods service: each get() resolves the service, then asks
 * the held module to wrap it, and rejects a null result.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;
import ru.velrefen.domain.repository.toggles.TogglesRepository;

public final class ConfigurationManagerModule_ProvideTogglesRepositoryFactory implements Factory<TogglesRepository> {
  private final ConfigurationManagerModule module;

  private final Provider<APIMethods> apiServiceProvider;

  public ConfigurationManagerModule_ProvideTogglesRepositoryFactory(
      ConfigurationManagerModule module, Provider<APIMethods> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TogglesRepository get() {
    // The API service provider is queried on each call, so the service lifetime depends on how
    // that provider was bound.
    return provideTogglesRepository(module, apiServiceProvider.get());
  }

  public static ConfigurationManagerModule_ProvideTogglesRepositoryFactory create(
      ConfigurationManagerModule module, Provider<APIMethods> apiServiceProvider) {
    return new ConfigurationManagerModule_ProvideTogglesRepositoryFactory(module, apiServiceProvider);
  }

  public static TogglesRepository provideTogglesRepository(ConfigurationManagerModule module,
      APIMethods apiService) {
    // A null from provideTogglesRepository raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTogglesRepository(apiService));
  }
}
