/*
 * Factory for GetMeterValuesUseCase: the constructor stores a MetersRepository provider, and each
 * get() pulls a repository from it and builds a new use case through newInstance.
 */
package ru.velrefen.domain.usecase.meters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.meters.MetersRepository;

public final class GetMeterValuesUseCase_Factory implements Factory<GetMeterValuesUseCase> {
    private final Provider<MetersRepository> repositoryProvider;

    public GetMeterValuesUseCase_Factory(Provider<MetersRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetMeterValuesUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    /**
     * Wraps the provider in a new factory on each call; no repository is requested until get()
     * runs.
     */
    public static GetMeterValuesUseCase_Factory create(Provider<MetersRepository> repositoryProvider) {
        return new GetMeterValuesUseCase_Factory(repositoryProvider);
    }

    public static GetMeterValuesUseCase newInstance(MetersRepository repository) {
        return new GetMeterValuesUseCase(repository);
    }
}
