/*
 * Builds an OkHttpClient from a logging interceptor and a TokenAuthenticator. Both are resolved on
 * each get() and passed to the held RetrofitModule. Of the three OkHttpClient factories here, this
 * is the only one that takes an authenticator.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.velrefen.core.data.network.retrofit.TokenAuthenticator;

public final class RetrofitModule_ProvideRegularOkHttpFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  public RetrofitModule_ProvideRegularOkHttpFactory(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is queried before the authenticator provider, and if the first
    // throws, the second is never called.
    return provideRegularOkHttp(module, httpLoggingInterceptorProvider.get(), tokenAuthenticatorProvider.get());
  }

  public static RetrofitModule_ProvideRegularOkHttpFactory create(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    return new RetrofitModule_ProvideRegularOkHttpFactory(module, httpLoggingInterceptorProvider, tokenAuthenticatorProvider);
  }

  /**
   * Static form that takes resolved dependencies; it raises NullPointerException if
   * provideRegularOkHttp returns null.
   */
  public static OkHttpClient provideRegularOkHttp(RetrofitModule module,
      HttpLoggingInterceptor httpLoggingInterceptor, TokenAuthenticator tokenAuthenticator) {
    return Preconditions.checkNotNullFromProvides(module.provideRegularOkHttp(httpLoggingInterceptor, tokenAuthenticator));
  }
}
