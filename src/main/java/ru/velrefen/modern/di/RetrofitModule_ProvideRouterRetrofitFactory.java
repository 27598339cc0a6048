/*
 * Supplies a Retrofit through RetrofitModule.provideRouterRetrofit, built from an OkHttpClient and
 * a Gson resolved from their providers. Its inputs match those of
 * RetrofitModule_ProvideRetrofitFactory, but it calls a different module method, so each Retrofit
 * is configured by its own method. Setup stores references only, and each get() resolves both
 * inputs and calls the module again without keeping a result.
 */
package ru.velrefen.modern.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRouterRetrofitFactory implements Factory<Retrofit> {
    private final RetrofitModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    public RetrofitModule_ProvideRouterRetrofitFactory(RetrofitModule module,
                                                       Provider<OkHttpClient> okHttpClientProvider,
                                                       Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // The client is resolved before Gson, following argument order. A throwing client provider
        // skips both the Gson lookup and the module call.
        return provideRouterRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
    }

    public static RetrofitModule_ProvideRouterRetrofitFactory create(RetrofitModule module,
                                                                     Provider<OkHttpClient> okHttpClientProvider,
                                                                     Provider<Gson> gsonProvider) {
        return new RetrofitModule_ProvideRouterRetrofitFactory(module, okHttpClientProvider, gsonProvider);
    }

    /**
     * Direct entry point for callers with an existing client and Gson. A null Retrofit from the
     * module raises NullPointerException.
     */
    public static Retrofit provideRouterRetrofit(RetrofitModule instance,
                                                 OkHttpClient okHttpClient,
                                                 Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouterRetrofit(okHttpClient, gson));
    }
}
