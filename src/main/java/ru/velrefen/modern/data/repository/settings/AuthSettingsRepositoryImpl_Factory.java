/*
 * Dagger factory for AuthSettingsRepositoryImpl, which needs a RouterApi, an APIMethodsNew and an
 * AppSettingsManager. It holds one provider for each, resolves all three on every get, and hands
 * them to newInstance in a fixed order; newInstance is the only place the constructor is called.
 */
package ru.velrefen.modern.data.repository.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.data.network.RouterApi;
import ru.velrefen.modern.domain.usecase.configuration.AppSettingsManager;

public final class AuthSettingsRepositoryImpl_Factory implements Factory<AuthSettingsRepositoryImpl> {
  private final Provider<RouterApi> routerApiProvider;

  private final Provider<APIMethodsNew> apiServiceProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  public AuthSettingsRepositoryImpl_Factory(Provider<RouterApi> routerApiProvider,
      Provider<APIMethodsNew> apiServiceProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    this.routerApiProvider = routerApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public AuthSettingsRepositoryImpl get() {
    // Argument order must match the AuthSettingsRepositoryImpl constructor: router API, API
    // service, settings manager. The providers are queried left to right, so a failure in an
    // earlier one stops the later ones from being asked.
    return newInstance(routerApiProvider.get(), apiServiceProvider.get(), appSettingsManagerProvider.get());
  }

  public static AuthSettingsRepositoryImpl_Factory create(Provider<RouterApi> routerApiProvider,
      Provider<APIMethodsNew> apiServiceProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    // create resolves nothing; dependencies are obtained only when get runs.
    return new AuthSettingsRepositoryImpl_Factory(routerApiProvider, apiServiceProvider, appSettingsManagerProvider);
  }

  public static AuthSettingsRepositoryImpl newInstance(RouterApi routerApi,
      APIMethodsNew apiService, AppSettingsManager appSettingsManager) {
    return new AuthSettingsRepositoryImpl(routerApi, apiService, appSettingsManager);
  }
}
