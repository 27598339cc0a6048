/*
 * Produces the RouterApi by resolving a RetrofitManager and passing it to the module, then
 * null-checking the result. The RouterApi factory in turn feeds the AuthSettingsRepository factory
 * in this package.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.core.data.network.retrofit.RetrofitManager;
import ru.velrefen.data.network.RouterApi;

public final class RetrofitModule_ProvideRouterApiFactory implements Factory<RouterApi> {
  private final RetrofitModule module;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public RetrofitModule_ProvideRouterApiFactory(RetrofitModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.module = module;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public RouterApi get() {
    // A fresh call to the RetrofitManager provider is made on each get().
    return provideRouterApi(module, retrofitManagerProvider.get());
  }

  public static RetrofitModule_ProvideRouterApiFactory create(RetrofitModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new RetrofitModule_ProvideRouterApiFactory(module, retrofitManagerProvider);
  }

  public static RouterApi provideRouterApi(RetrofitModule module,
      RetrofitManager retrofitManager) {
    return Preconditions.checkNotNullFromProvides(module.provideRouterApi(retrofitManager));
  }
}
