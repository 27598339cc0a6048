/*
 * Builds SendMeterValuesUseCase instances for Dagger: get() resolves a MetersRepository through
 * the provider kept from construction and passes it to newInstance, so each call yields a new use
 * case.
 */
package ru.velrefen.domain.usecase.meters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.meters.MetersRepository;

public final class SendMeterValuesUseCase_Factory implements Factory<SendMeterValuesUseCase> {
    private final Provider<MetersRepository> repositoryProvider;

    public SendMeterValuesUseCase_Factory(Provider<MetersRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SendMeterValuesUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static SendMeterValuesUseCase_Factory create(Provider<MetersRepository> repositoryProvider) {
        return new SendMeterValuesUseCase_Factory(repositoryProvider);
    }

    /**
     * Usable without a provider when the caller already holds a MetersRepository.
     */
    public static SendMeterValuesUseCase newInstance(MetersRepository repository) {
        return new SendMeterValuesUseCase(repository);
    }
}
