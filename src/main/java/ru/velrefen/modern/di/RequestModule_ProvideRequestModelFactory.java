/*
 * Supplies a RequestModelOperations by passing an APIMethodsNew from its provider to
 * RequestModule.provideRequestModel. The module type is shared with the KPP request and review
 * request factories, but this factory calls only provideRequestModel. No instance is kept, so each
 * get() yields a fresh module call.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class RequestModule_ProvideRequestModelFactory implements Factory<RequestModelOperations> {
    private final RequestModule module;

    private final Provider<APIMethodsNew> apiServiceProvider;

    public RequestModule_ProvideRequestModelFactory(RequestModule module,
                                                    Provider<APIMethodsNew> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RequestModelOperations get() {
        // Resolving on each call lets this factory be created before the API service can be built.
        return provideRequestModel(module, apiServiceProvider.get());
    }

    public static RequestModule_ProvideRequestModelFactory create(RequestModule module,
                                                                  Provider<APIMethodsNew> apiServiceProvider) {
        return new RequestModule_ProvideRequestModelFactory(module, apiServiceProvider);
    }

    /**
     * Usable without a provider when the service is already at hand. A null module result throws
     * NullPointerException.
     */
    public static RequestModelOperations provideRequestModel(RequestModule instance,
                                                             APIMethodsNew apiService) {
        return Preconditions.checkNotNullFromProvides(instance.provideRequestModel(apiService));
    }
}
