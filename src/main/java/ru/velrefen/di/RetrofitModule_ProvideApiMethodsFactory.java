/*
 * Produces the APIMethods service: it resolves a RetrofitManager from its provider and gives it to
 * the module, which returns the service object. The result is null-checked, and the router API
 * factory follows the same RetrofitManager-to-service path.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.core.data.network.retrofit.RetrofitManager;
import ru.velrefen.data.network.APIMethods;

public final class RetrofitModule_ProvideApiMethodsFactory implements Factory<APIMethods> {
  private final RetrofitModule module;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public RetrofitModule_ProvideApiMethodsFactory(RetrofitModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.module = module;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public APIMethods get() {
    // The RetrofitManager is fetched on every get(), before the module method runs.
    return provideApiMethods(module, retrofitManagerProvider.get());
  }

  public static RetrofitModule_ProvideApiMethodsFactory create(RetrofitModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new RetrofitModule_ProvideApiMethodsFactory(module, retrofitManagerProvider);
  }

  public static APIMethods provideApiMethods(RetrofitModule module,
      RetrofitManager retrofitManager) {
    // Throws NullPointerException if the module yields no APIMethods.
    return Preconditions.checkNotNullFromProvides(module.provideApiMethods(retrofitManager));
  }
}
