/*
 * Dagger factory for LoginModel that keeps three providers: one for the router API, one for the
 * main API service and one for the configuration manager. On each get it resolves all three and
 * passes them to the constructor in that order. The static create and newInstance helpers build
 * the factory or the model directly.
 */
package ru.velrefen.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.data.network.RouterApi;
import ru.velrefen.modern.domain.usecase.configuration.ConfigurationManager;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<RouterApi> routerApiProvider;

  private final Provider<APIMethodsNew> apiServiceProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  public LoginModel_Factory(Provider<RouterApi> routerApiProvider,
      Provider<APIMethodsNew> apiServiceProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    this.routerApiProvider = routerApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LoginModel get() {
    // The argument order must match the LoginModel constructor: router API first, then API
    // service, then configuration manager.
    return newInstance(routerApiProvider.get(), apiServiceProvider.get(), configManagerProvider.get());
  }

  public static LoginModel_Factory create(Provider<RouterApi> routerApiProvider,
      Provider<APIMethodsNew> apiServiceProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    return new LoginModel_Factory(routerApiProvider, apiServiceProvider, configManagerProvider);
  }

  public static LoginModel newInstance(RouterApi routerApi, APIMethodsNew apiService,
      ConfigurationManager configManager) {
    return new LoginModel(routerApi, apiService, configManager);
  }
}
