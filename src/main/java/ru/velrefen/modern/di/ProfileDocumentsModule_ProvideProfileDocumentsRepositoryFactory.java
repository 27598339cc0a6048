/*
 * Supplies a ProfileDocumentsRepository by passing an APIMethodsNew from its provider to
 * ProfileDocumentsModule.provideProfileDocumentsRepository. Setup only stores references. Each
 * get() resolves the API service and asks the module for a repository again, so whether callers
 * share one repository depends on the provider and the module, not on this class.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.domain.data.repository.profile_documents.ProfileDocumentsRepository;

public final class ProfileDocumentsModule_ProvideProfileDocumentsRepositoryFactory implements Factory<ProfileDocumentsRepository> {
    private final ProfileDocumentsModule module;

    private final Provider<APIMethodsNew> apiServiceProvider;

    public ProfileDocumentsModule_ProvideProfileDocumentsRepositoryFactory(ProfileDocumentsModule module,
                                                                           Provider<APIMethodsNew> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ProfileDocumentsRepository get() {
        // No result is stored, so two calls return whatever the module returns on each of them,
        // which may be two separate repositories.
        return provideProfileDocumentsRepository(module, apiServiceProvider.get());
    }

    public static ProfileDocumentsModule_ProvideProfileDocumentsRepositoryFactory create(ProfileDocumentsModule module,
                                                                                         Provider<APIMethodsNew> apiServiceProvider) {
        return new ProfileDocumentsModule_ProvideProfileDocumentsRepositoryFactory(module, apiServiceProvider);
    }

    /**
     * The module's return value is checked for null and a NullPointerException is thrown rather
     * than returning null to the injection site.
     */
    public static ProfileDocumentsRepository provideProfileDocumentsRepository(ProfileDocumentsModule instance,
                                                                                APIMethodsNew apiService) {
        return Preconditions.checkNotNullFromProvides(instance.provideProfileDocumentsRepository(apiService));
    }
}
