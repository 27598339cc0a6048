/*
 * Supplies AuthSettingsRepositoryImpl instances through Dagger's Factory interface, keeping
 * providers for a RouterApi, an APIMethods and an AppSettingsManager. get() resolves all three on
 * each call and passes them to newInstance, which calls the repository constructor. No instance is
 * cached here, so each call returns a new repository.
 */
package ru.velrefen.data.repository.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;
import ru.velrefen.data.network.RouterApi;
import ru.velrefen.domain.usecase.configuration_legacy.AppSettingsManager;

public final class AuthSettingsRepositoryImpl_Factory implements Factory<AuthSettingsRepositoryImpl> {
  private final Provider<RouterApi> routerApiProvider;

  private final Provider<APIMethods> apiServiceProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  public AuthSettingsRepositoryImpl_Factory(Provider<RouterApi> routerApiProvider,
      Provider<APIMethods> apiServiceProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    this.routerApiProvider = routerApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public AuthSettingsRepositoryImpl get() {
    // Arguments follow this repository constructor's order, with RouterApi first.
    // PaymoRepositoryImpl_Factory uses a different order for the same two network types.
    return newInstance(routerApiProvider.get(), apiServiceProvider.get(), appSettingsManagerProvider.get());
  }

  public static AuthSettingsRepositoryImpl_Factory create(Provider<RouterApi> routerApiProvider,
      Provider<APIMethods> apiServiceProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return new AuthSettingsRepositoryImpl_Factory(routerApiProvider, apiServiceProvider, appSettingsManagerProvider);
  }

  public static AuthSettingsRepositoryImpl newInstance(RouterApi routerApi, APIMethods apiService,
      AppSettingsManager appSettingsManager) {
    return new AuthSettingsRepositoryImpl(routerApi, apiService, appSettingsManager);
  }
}
