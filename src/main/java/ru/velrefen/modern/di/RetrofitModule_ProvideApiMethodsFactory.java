/*
 * Supplies APIMethodsNew, the network interface that most model factories in this package take, by
 * passing a Retrofit from its provider to RetrofitModule.provideApiMethods. Setup only stores
 * references. Each get() resolves Retrofit and calls the module again.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class RetrofitModule_ProvideApiMethodsFactory implements Factory<APIMethodsNew> {
    private final RetrofitModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitModule_ProvideApiMethodsFactory(RetrofitModule module,
                                                   Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public APIMethodsNew get() {
        // Because Retrofit is resolved at this point, a failure anywhere in building Retrofit, its
        // client or its Gson surfaces here.
        return provideApiMethods(module, retrofitProvider.get());
    }

    public static RetrofitModule_ProvideApiMethodsFactory create(RetrofitModule module,
                                                                 Provider<Retrofit> retrofitProvider) {
        return new RetrofitModule_ProvideApiMethodsFactory(module, retrofitProvider);
    }

    /**
     * Direct path for callers that hold a Retrofit. A null result is rejected with
     * NullPointerException.
     */
    public static APIMethodsNew provideApiMethods(RetrofitModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiMethods(retrofit));
    }
}
