/*
 * Creates GetMeterHistoryValuesUseCase objects on request: get() resolves a MetersRepository from
 * the stored provider and delegates to the static newInstance, giving a new use case per call with
 * nothing cached.
 */
package ru.velrefen.domain.usecase.meters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.meters.MetersRepository;

public final class GetMeterHistoryValuesUseCase_Factory implements Factory<GetMeterHistoryValuesUseCase> {
    private final Provider<MetersRepository> repositoryProvider;

    public GetMeterHistoryValuesUseCase_Factory(Provider<MetersRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetMeterHistoryValuesUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetMeterHistoryValuesUseCase_Factory create(Provider<MetersRepository> repositoryProvider) {
        return new GetMeterHistoryValuesUseCase_Factory(repositoryProvider);
    }

    /**
     * Static entry point that takes a repository already in hand, letting callers skip both the
     * provider and the factory object.
     */
    public static GetMeterHistoryValuesUseCase newInstance(MetersRepository repository) {
        return new GetMeterHistoryValuesUseCase(repository);
    }
}
