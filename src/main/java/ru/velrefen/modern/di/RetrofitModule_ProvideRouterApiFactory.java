/*
 * Supplies a RouterApi, which the login and payment model factories here take, by passing a
 * Retrofit from its provider to RetrofitModule.provideRouterApi. Each get() resolves Retrofit and
 * calls the module again. Which of the Retrofit factories in this package feeds that provider is
 * decided by whoever constructs this factory.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.velrefen.modern.data.network.RouterApi;

public final class RetrofitModule_ProvideRouterApiFactory implements Factory<RouterApi> {
    private final RetrofitModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitModule_ProvideRouterApiFactory(RetrofitModule module,
                                                  Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RouterApi get() {
        // Retrofit is resolved at call time, so errors from building it appear on the first
        // request for a RouterApi.
        return provideRouterApi(module, retrofitProvider.get());
    }

    public static RetrofitModule_ProvideRouterApiFactory create(RetrofitModule module,
                                                                Provider<Retrofit> retrofitProvider) {
        return new RetrofitModule_ProvideRouterApiFactory(module, retrofitProvider);
    }

    /**
     * A null result from the module is rejected with NullPointerException.
     */
    public static RouterApi provideRouterApi(RetrofitModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouterApi(retrofit));
    }
}
