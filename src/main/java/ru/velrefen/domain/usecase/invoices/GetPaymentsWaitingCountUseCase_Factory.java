/*
 * Supplies GetPaymentsWaitingCountUseCase instances to Dagger, each bound to an InvoicesRepository
 * from the provider stored at construction. get() resolves that provider on each call and hands
 * the result to newInstance, so a new use case object is returned every time.
 */
package ru.velrefen.domain.usecase.invoices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.invoices.InvoicesRepository;

public final class GetPaymentsWaitingCountUseCase_Factory implements Factory<GetPaymentsWaitingCountUseCase> {
  private final Provider<InvoicesRepository> repositoryProvider;

  public GetPaymentsWaitingCountUseCase_Factory(Provider<InvoicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentsWaitingCountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPaymentsWaitingCountUseCase_Factory create(
      Provider<InvoicesRepository> repositoryProvider) {
    return new GetPaymentsWaitingCountUseCase_Factory(repositoryProvider);
  }

  public static GetPaymentsWaitingCountUseCase newInstance(InvoicesRepository repository) {
    return new GetPaymentsWaitingCountUseCase(repository);
  }
}
