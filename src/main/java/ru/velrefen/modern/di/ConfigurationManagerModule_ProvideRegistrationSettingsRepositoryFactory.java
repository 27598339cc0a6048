/*
 * Produces the AuthSettingsRepository by resolving a RouterApi, an APIMethodsNew and an
 * AppSettingsManager and handing them to the held module's provideRegistrationSettingsRepository.
 * The repository therefore depends on two network interfaces and the settings manager. It is in
 * turn the input that the registration settings use case factory in this package takes through its
 * provider.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.data.network.RouterApi;
import ru.velrefen.modern.data.repository.settings.AuthSettingsRepository;
import ru.velrefen.modern.domain.usecase.configuration.AppSettingsManager;

public final class ConfigurationManagerModule_ProvideRegistrationSettingsRepositoryFactory implements Factory<AuthSettingsRepository> {
  private final ConfigurationManagerModule module;

  private final Provider<RouterApi> routerApiProvider;

  private final Provider<APIMethodsNew> apiServiceProvider;

  /**
   * The same AppSettingsManager type also feeds the use case and ConfigurationManager factories;
   * whether they all get one shared object depends on the provider supplied here.
   */
  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  public ConfigurationManagerModule_ProvideRegistrationSettingsRepositoryFactory(
      ConfigurationManagerModule module, Provider<RouterApi> routerApiProvider,
      Provider<APIMethodsNew> apiServiceProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    this.module = module;
    this.routerApiProvider = routerApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public AuthSettingsRepository get() {
    // Evaluation runs RouterApi first, then the API service, then the settings manager, which
    // matches the parameter order of the module method.
    return provideRegistrationSettingsRepository(module, routerApiProvider.get(), apiServiceProvider.get(), appSettingsManagerProvider.get());
  }

  public static ConfigurationManagerModule_ProvideRegistrationSettingsRepositoryFactory create(
      ConfigurationManagerModule module, Provider<RouterApi> routerApiProvider,
      Provider<APIMethodsNew> apiServiceProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return new ConfigurationManagerModule_ProvideRegistrationSettingsRepositoryFactory(module, routerApiProvider, apiServiceProvider, appSettingsManagerProvider);
  }

  public static AuthSettingsRepository provideRegistrationSettingsRepository(
      ConfigurationManagerModule instance, RouterApi routerApi, APIMethodsNew apiService,
      AppSettingsManager appSettingsManager) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationSettingsRepository(routerApi, apiService, appSettingsManager));
  }
}
