/*
 * Builds GetMeterByIdUseCase instances for Dagger from a MetersRepository provider; get() fetches
 * the repository and hands it to newInstance, which calls the constructor directly.
 */
package ru.velrefen.domain.usecase.meters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.meters.MetersRepository;

public final class GetMeterByIdUseCase_Factory implements Factory<GetMeterByIdUseCase> {
    /**
     * A provider is held rather than a repository, so the repository is resolved at each get()
     * call and not when the factory is made.
     */
    private final Provider<MetersRepository> repositoryProvider;

    public GetMeterByIdUseCase_Factory(Provider<MetersRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetMeterByIdUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetMeterByIdUseCase_Factory create(Provider<MetersRepository> repositoryProvider) {
        return new GetMeterByIdUseCase_Factory(repositoryProvider);
    }

    public static GetMeterByIdUseCase newInstance(MetersRepository repository) {
        return new GetMeterByIdUseCase(repository);
    }
}
