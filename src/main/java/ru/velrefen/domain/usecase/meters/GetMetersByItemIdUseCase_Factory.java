/*
 * Produces GetMetersByItemIdUseCase objects by pairing the stored MetersRepository provider with
 * the static newInstance; create() makes the factory, and get() makes the use case.
 */
package ru.velrefen.domain.usecase.meters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.meters.MetersRepository;

public final class GetMetersByItemIdUseCase_Factory implements Factory<GetMetersByItemIdUseCase> {
    private final Provider<MetersRepository> repositoryProvider;

    public GetMetersByItemIdUseCase_Factory(Provider<MetersRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetMetersByItemIdUseCase get() {
        // Nothing is cached here, so two get() calls return two distinct use cases, which may or
        // may not share a repository depending on the provider.
        return newInstance(repositoryProvider.get());
    }

    public static GetMetersByItemIdUseCase_Factory create(Provider<MetersRepository> repositoryProvider) {
        return new GetMetersByItemIdUseCase_Factory(repositoryProvider);
    }

    public static GetMetersByItemIdUseCase newInstance(MetersRepository repository) {
        return new GetMetersByItemIdUseCase(repository);
    }
}
