/*
 * Supplies PaymoRepositoryImpl instances through Dagger's Factory interface, holding one Provider
 * per constructor dependency. Each get() call pulls an APIMethods, a RouterApi and a
 * RetrofitManager from their providers and passes them to the repository constructor through
 * newInstance. Nothing is cached here, so every call produces a new repository.
 */
package ru.velrefen.data.repository.paymo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.core.data.network.retrofit.RetrofitManager;
import ru.velrefen.data.network.APIMethods;
import ru.velrefen.data.network.RouterApi;

public final class PaymoRepositoryImpl_Factory implements Factory<PaymoRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  private final Provider<RouterApi> routerApiProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public PaymoRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider,
      Provider<RouterApi> routerApiProvider, Provider<RetrofitManager> retrofitManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.routerApiProvider = routerApiProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public PaymoRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), routerApiProvider.get(), retrofitManagerProvider.get());
  }

  public static PaymoRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider,
      Provider<RouterApi> routerApiProvider, Provider<RetrofitManager> retrofitManagerProvider) {
    return new PaymoRepositoryImpl_Factory(apiServiceProvider, routerApiProvider, retrofitManagerProvider);
  }

  /**
   * Static and provider-free, so get() and any caller that already holds resolved dependencies
   * share one construction path.
   */
  public static PaymoRepositoryImpl newInstance(APIMethods apiService, RouterApi routerApi,
      RetrofitManager retrofitManager) {
    return new PaymoRepositoryImpl(apiService, routerApi, retrofitManager);
  }
}
