/*
 * Supplies a PaymoModelOperations from two network dependencies, a RouterApi and an APIMethodsNew,
 * by calling PaymoModule.providePaymoModel. The constructor and create only record the module and
 * the providers. Each get() resolves both providers in that order and calls the module again, with
 * no instance kept between calls.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.PaymoModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.data.network.RouterApi;

public final class PaymoModule_ProvidePaymoModelFactory implements Factory<PaymoModelOperations> {
    private final PaymoModule module;

    private final Provider<RouterApi> routerApiProvider;

    private final Provider<APIMethodsNew> apiServiceProvider;

    public PaymoModule_ProvidePaymoModelFactory(PaymoModule module,
                                                Provider<RouterApi> routerApiProvider,
                                                Provider<APIMethodsNew> apiServiceProvider) {
        this.module = module;
        this.routerApiProvider = routerApiProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public PaymoModelOperations get() {
        // The router API is resolved before the API service, following argument order. If either
        // provider throws, the module is never called.
        return providePaymoModel(module, routerApiProvider.get(), apiServiceProvider.get());
    }

    public static PaymoModule_ProvidePaymoModelFactory create(PaymoModule module,
                                                              Provider<RouterApi> routerApiProvider,
                                                              Provider<APIMethodsNew> apiServiceProvider) {
        return new PaymoModule_ProvidePaymoModelFactory(module, routerApiProvider, apiServiceProvider);
    }

    /**
     * The routerUtil parameter receives the RouterApi that get() resolves. Callers holding both
     * objects can call this directly and skip the providers. checkNotNullFromProvides rejects a
     * null result from the module with NullPointerException.
     */
    public static PaymoModelOperations providePaymoModel(PaymoModule instance,
                                                         RouterApi routerUtil,
                                                         APIMethodsNew apiService) {
        return Preconditions.checkNotNullFromProvides(instance.providePaymoModel(routerUtil, apiService));
    }
}
