/*
 * Builds GetDebtsUseCase objects for Dagger by asking the stored PaymentsRepository provider for a
 * repository on each get() and passing it into the use case's constructor. create() makes a new
 * factory every time rather than sharing one.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentsRepository;

public final class GetDebtsUseCase_Factory implements Factory<GetDebtsUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public GetDebtsUseCase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDebtsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDebtsUseCase_Factory create(Provider<PaymentsRepository> repositoryProvider) {
    return new GetDebtsUseCase_Factory(repositoryProvider);
  }

  public static GetDebtsUseCase newInstance(PaymentsRepository repository) {
    return new GetDebtsUseCase(repository);
  }
}
