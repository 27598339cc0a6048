/*
 * Supplies an RbsModelOperations by resolving an APIMethodsNew and handing it to
 * RbsModule.provideRbsModel. Construction records the module and the provider. Each get() repeats
 * both the lookup and the module call, because this class caches nothing.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.RbsModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class RbsModule_ProvideRbsModelFactory implements Factory<RbsModelOperations> {
    private final RbsModule module;

    private final Provider<APIMethodsNew> apiServiceProvider;

    public RbsModule_ProvideRbsModelFactory(RbsModule module,
                                            Provider<APIMethodsNew> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RbsModelOperations get() {
        // The provider is queried at call time, so each request sees whatever APIMethodsNew that
        // provider currently yields.
        return provideRbsModel(module, apiServiceProvider.get());
    }

    public static RbsModule_ProvideRbsModelFactory create(RbsModule module,
                                                          Provider<APIMethodsNew> apiServiceProvider) {
        return new RbsModule_ProvideRbsModelFactory(module, apiServiceProvider);
    }

    /**
     * Direct entry point for callers that already hold the API service. A null from the module
     * becomes a NullPointerException.
     */
    public static RbsModelOperations provideRbsModel(RbsModule instance,
                                                     APIMethodsNew apiService) {
        return Preconditions.checkNotNullFromProvides(instance.provideRbsModel(apiService));
    }
}
