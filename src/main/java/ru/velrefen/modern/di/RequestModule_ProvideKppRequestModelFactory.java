/*
 * Supplies a KppRequestModelOperations through RequestModule.provideKppRequestModel, given an
 * APIMethodsNew from its provider. The same RequestModule type also backs the request model and
 * review request factories in this package, each through its own method. Every get() resolves the
 * service and calls the module again.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.KppRequestModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class RequestModule_ProvideKppRequestModelFactory implements Factory<KppRequestModelOperations> {
    private final RequestModule module;

    private final Provider<APIMethodsNew> apiServiceProvider;

    public RequestModule_ProvideKppRequestModelFactory(RequestModule module,
                                                       Provider<APIMethodsNew> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public KppRequestModelOperations get() {
        // The provider is resolved only when a model is requested, and a provider failure
        // propagates before the module runs.
        return provideKppRequestModel(module, apiServiceProvider.get());
    }

    public static RequestModule_ProvideKppRequestModelFactory create(RequestModule module,
                                                                     Provider<APIMethodsNew> apiServiceProvider) {
        return new RequestModule_ProvideKppRequestModelFactory(module, apiServiceProvider);
    }

    /**
     * Calls the module with the given service. checkNotNullFromProvides turns a null result into a
     * NullPointerException so that no null is ever returned.
     */
    public static KppRequestModelOperations provideKppRequestModel(RequestModule instance,
                                                                   APIMethodsNew apiService) {
        return Preconditions.checkNotNullFromProvides(instance.provideKppRequestModel(apiService));
    }
}
