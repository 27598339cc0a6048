/*
 * Supplies a ServiceModelOperations by passing an APIMethodsNew from its provider to
 * ServicesModule.provideServiceModel. The constructor and create store references only. Each get()
 * repeats both the service lookup and the module call, so any sharing of the model has to come
 * from outside this class.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class ServicesModule_ProvideServiceModelFactory implements Factory<ServiceModelOperations> {
    private final ServicesModule module;

    private final Provider<APIMethodsNew> apiServiceProvider;

    public ServicesModule_ProvideServiceModelFactory(ServicesModule module,
                                                     Provider<APIMethodsNew> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ServiceModelOperations get() {
        // The provider is consulted on every call, and an exception from it propagates before the
        // module runs.
        return provideServiceModel(module, apiServiceProvider.get());
    }

    public static ServicesModule_ProvideServiceModelFactory create(ServicesModule module,
                                                                   Provider<APIMethodsNew> apiServiceProvider) {
        return new ServicesModule_ProvideServiceModelFactory(module, apiServiceProvider);
    }

    /**
     * Static path for callers that already hold the API service. A null from the module becomes a
     * NullPointerException rather than an injected null.
     */
    public static ServiceModelOperations provideServiceModel(ServicesModule instance,
                                                             APIMethodsNew apiService) {
        return Preconditions.checkNotNullFromProvides(instance.provideServiceModel(apiService));
    }
}
