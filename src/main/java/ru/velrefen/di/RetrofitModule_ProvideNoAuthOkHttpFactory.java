/*
 * Builds an OkHttpClient from only a logging interceptor. This factory is one of three in the
 * package that produce an OkHttpClient, and the regular client factory also takes a
 * TokenAuthenticator.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideNoAuthOkHttpFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public RetrofitModule_ProvideNoAuthOkHttpFactory(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved on every get(), and the module assembles a client from it.
    return provideNoAuthOkHttp(module, httpLoggingInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideNoAuthOkHttpFactory create(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new RetrofitModule_ProvideNoAuthOkHttpFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideNoAuthOkHttp(RetrofitModule module,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client from the module method ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNoAuthOkHttp(httpLoggingInterceptor));
  }
}
