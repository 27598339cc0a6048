/*
 * Supplies AutoVerificationUseCase objects to Dagger: get() asks the stored provider for a
 * LoginRepository and passes it through newInstance, so every call builds a new use case.
 */
package ru.velrefen.domain.usecase.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.login.LoginRepository;

public final class AutoVerificationUseCase_Factory implements Factory<AutoVerificationUseCase> {
    private final Provider<LoginRepository> repositoryProvider;

    public AutoVerificationUseCase_Factory(Provider<LoginRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AutoVerificationUseCase get() {
        // The provider is queried on every call rather than once in the constructor, so whether
        // repositories are shared depends on the provider's own scoping.
        return newInstance(repositoryProvider.get());
    }

    public static AutoVerificationUseCase_Factory create(Provider<LoginRepository> repositoryProvider) {
        return new AutoVerificationUseCase_Factory(repositoryProvider);
    }

    public static AutoVerificationUseCase newInstance(LoginRepository repository) {
        return new AutoVerificationUseCase(repository);
    }
}
