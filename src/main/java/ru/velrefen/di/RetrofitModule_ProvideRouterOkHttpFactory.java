/*
 * Builds the OkHttpClient from a logging interceptor alone; its dependency set is identical to the
 * no-auth client factory's, and only the module method called differs.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideRouterOkHttpFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public RetrofitModule_ProvideRouterOkHttpFactory(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is queried on every get().
    return provideRouterOkHttp(module, httpLoggingInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideRouterOkHttpFactory create(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new RetrofitModule_ProvideRouterOkHttpFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideRouterOkHttp(RetrofitModule module,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws NullPointerException if provideRouterOkHttp returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRouterOkHttp(httpLoggingInterceptor));
  }
}
