/*
 * Supplies an OkHttpClient by passing an HttpLoggingInterceptor from its provider to
 * RetrofitModule.provideOkHttp. The client's type matches what
 * RetrofitModule_ProvideRetrofitFactory takes. Each get() resolves the interceptor and calls the
 * module again, so this class reuses no client.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
    private final RetrofitModule module;

    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public RetrofitModule_ProvideOkHttpFactory(RetrofitModule module,
                                               Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is resolved per call, and a provider that throws stops the call before
        // the module builds a client.
        return provideOkHttp(module, httpLoggingInterceptorProvider.get());
    }

    public static RetrofitModule_ProvideOkHttpFactory create(RetrofitModule module,
                                                             Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new RetrofitModule_ProvideOkHttpFactory(module, httpLoggingInterceptorProvider);
    }

    /**
     * Builds a client from an interceptor the caller already has. A null result from the module
     * surfaces as NullPointerException instead of a null client.
     */
    public static OkHttpClient provideOkHttp(RetrofitModule instance,
                                             HttpLoggingInterceptor httpLoggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(httpLoggingInterceptor));
    }
}
