/*
 * Supplies a LoginModelOperations by resolving a RouterApi, an APIMethodsNew and a
 * ConfigurationManager from their providers and passing them to LoginModule.provideLoginModel.
 * Construction, through create or the constructor, only stores the module and the three providers,
 * and nothing is built until get() runs. Every get() asks each provider again and calls the module
 * again, so this class keeps no instance between calls, and any reuse has to come from the
 * providers or whatever wraps this factory.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.data.network.RouterApi;
import ru.velrefen.modern.domain.usecase.configuration.ConfigurationManager;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginModelOperations> {
    /**
     * Module whose provideLoginModel builds the result; held so that every get() can call it
     * again.
     */
    private final LoginModule module;

    private final Provider<RouterApi> routerApiProvider;

    private final Provider<APIMethodsNew> apiServiceProvider;

    private final Provider<ConfigurationManager> configManagerProvider;

    public LoginModule_ProvideLoginModelFactory(LoginModule module,
                                                Provider<RouterApi> routerApiProvider,
                                                Provider<APIMethodsNew> apiServiceProvider,
                                                Provider<ConfigurationManager> configManagerProvider) {
        this.module = module;
        this.routerApiProvider = routerApiProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public LoginModelOperations get() {
        // Arguments are evaluated left to right, so the router API is resolved first and the
        // configuration manager last. A provider that throws ends the call before the module runs.
        return provideLoginModel(module, routerApiProvider.get(), apiServiceProvider.get(), configManagerProvider.get());
    }

    public static LoginModule_ProvideLoginModelFactory create(LoginModule module,
                                                              Provider<RouterApi> routerApiProvider,
                                                              Provider<APIMethodsNew> apiServiceProvider,
                                                              Provider<ConfigurationManager> configManagerProvider) {
        return new LoginModule_ProvideLoginModelFactory(module, routerApiProvider, apiServiceProvider, configManagerProvider);
    }

    /**
     * Static so that a caller already holding all three dependencies can build the model without
     * providers. checkNotNullFromProvides throws NullPointerException when the module returns
     * null, so callers never receive null.
     */
    public static LoginModelOperations provideLoginModel(LoginModule instance,
                                                         RouterApi routerApi,
                                                         APIMethodsNew apiService,
                                                         ConfigurationManager configManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginModel(routerApi, apiService, configManager));
    }
}
