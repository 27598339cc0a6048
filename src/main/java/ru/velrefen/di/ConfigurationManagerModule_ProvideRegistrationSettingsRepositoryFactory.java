/*
 * Builds an AuthSettingsRepository from three dependencies: a RouterApi, the APIMethods service
 * and an AppSettingsManager. Each get() resolves all three providers and then asks the held
 * ConfigurationManagerModule to combine them. The result is checked for null before it is
 * returned.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;
import ru.velrefen.data.network.RouterApi;
import ru.velrefen.domain.repository.settings.AuthSettingsRepository;
import ru.velrefen.domain.usecase.configuration_legacy.AppSettingsManager;

public final class ConfigurationManagerModule_ProvideRegistrationSettingsRepositoryFactory implements Factory<AuthSettingsRepository> {
  private final ConfigurationManagerModule module;

  private final Provider<RouterApi> routerApiProvider;

  private final Provider<APIMethods> apiServiceProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  public ConfigurationManagerModule_ProvideRegistrationSettingsRepositoryFactory(
      ConfigurationManagerModule module, Provider<RouterApi> routerApiProvider,
      Provider<APIMethods> apiServiceProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    this.module = module;
    this.routerApiProvider = routerApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public AuthSettingsRepository get() {
    // The arguments are evaluated left to right, so the providers are queried in this order:
    // routerApi, apiService, then appSettingsManager. The query happens on every get(), even if
    // the module ignores an argument, and an exception from an earlier provider stops the later
    // ones from being called.
    return provideRegistrationSettingsRepository(module, routerApiProvider.get(), apiServiceProvider.get(), appSettingsManagerProvider.get());
  }

  public static ConfigurationManagerModule_ProvideRegistrationSettingsRepositoryFactory create(
      ConfigurationManagerModule module, Provider<RouterApi> routerApiProvider,
      Provider<APIMethods> apiServiceProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return new ConfigurationManagerModule_ProvideRegistrationSettingsRepositoryFactory(module, routerApiProvider, apiServiceProvider, appSettingsManagerProvider);
  }

  /**
   * Static entry point that takes already resolved values, for callers that have the dependencies
   * in hand; it raises NullPointerException if the module returns null.
   */
  public static AuthSettingsRepository provideRegistrationSettingsRepository(
      ConfigurationManagerModule module, RouterApi routerApi, APIMethods apiService,
      AppSettingsManager appSettingsManager) {
    return Preconditions.checkNotNullFromProvides(module.provideRegistrationSettingsRepository(routerApi, apiService, appSettingsManager));
  }
}
