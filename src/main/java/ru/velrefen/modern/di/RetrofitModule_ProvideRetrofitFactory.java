/*
 * Supplies a Retrofit by resolving an OkHttpClient and a Gson from their providers and passing
 * them to RetrofitModule.provideRetrofit. The constructor and create only store the module and the
 * two providers. Each get() resolves the client first and Gson second, then calls the module, and
 * keeps nothing between calls.
 */
package ru.velrefen.modern.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final RetrofitModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
                                                 Provider<OkHttpClient> okHttpClientProvider,
                                                 Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Left-to-right evaluation resolves the HTTP client before Gson. If the client provider
        // throws, Gson is never requested and the module is not called.
        return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
    }

    public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
                                                               Provider<OkHttpClient> okHttpClientProvider,
                                                               Provider<Gson> gsonProvider) {
        return new RetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
    }

    /**
     * Static so that callers can combine an existing client and Gson into a Retrofit without
     * providers. checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static Retrofit provideRetrofit(RetrofitModule instance,
                                           OkHttpClient okHttpClient,
                                           Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson));
    }
}
