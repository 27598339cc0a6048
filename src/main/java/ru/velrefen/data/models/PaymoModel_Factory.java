/*
 * Dagger factory for PaymoModel that holds providers for the router API and the main API service.
 * On each get it resolves both and passes them to the constructor, router API first.
 */
package ru.velrefen.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.data.network.RouterApi;

public final class PaymoModel_Factory implements Factory<PaymoModel> {
  private final Provider<RouterApi> routerApiProvider;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public PaymoModel_Factory(Provider<RouterApi> routerApiProvider,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.routerApiProvider = routerApiProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PaymoModel get() {
    return newInstance(routerApiProvider.get(), apiServiceProvider.get());
  }

  public static PaymoModel_Factory create(Provider<RouterApi> routerApiProvider,
      Provider<APIMethodsNew> apiServiceProvider) {
    return new PaymoModel_Factory(routerApiProvider, apiServiceProvider);
  }

  /**
   * Builds the model from already-resolved dependencies, and get delegates here after resolving
   * both providers.
   */
  public static PaymoModel newInstance(RouterApi routerApi, APIMethodsNew apiService) {
    return new PaymoModel(routerApi, apiService);
  }
}
