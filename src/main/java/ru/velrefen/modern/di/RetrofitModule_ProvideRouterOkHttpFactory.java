/*
 * Supplies an OkHttpClient through RetrofitModule.provideRouterOkHttp, using an
 * HttpLoggingInterceptor from its provider. It produces the same type as
 * RetrofitModule_ProvideOkHttpFactory but calls a different module method, so the two clients may
 * be configured differently. Each get() resolves the interceptor and asks the module for a client
 * again.
 */
package ru.velrefen.modern.di;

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
        // Nothing is cached here, so every injection point served by this factory triggers a new
        // call to provideRouterOkHttp.
        return provideRouterOkHttp(module, httpLoggingInterceptorProvider.get());
    }

    public static RetrofitModule_ProvideRouterOkHttpFactory create(RetrofitModule module,
                                                                   Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new RetrofitModule_ProvideRouterOkHttpFactory(module, httpLoggingInterceptorProvider);
    }

    /**
     * Lets a caller build the client from an interceptor it already has. checkNotNullFromProvides
     * throws NullPointerException when the module returns null.
     */
    public static OkHttpClient provideRouterOkHttp(RetrofitModule instance,
                                                   HttpLoggingInterceptor httpLoggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouterOkHttp(httpLoggingInterceptor));
    }
}
