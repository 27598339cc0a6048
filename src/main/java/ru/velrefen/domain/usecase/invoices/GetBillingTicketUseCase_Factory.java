/*
 * Supplies GetBillingTicketUseCase instances to Dagger; get() pulls an InvoicesRepository from the
 * stored provider and passes it to newInstance, where the constructor call lives.
 */
package ru.velrefen.domain.usecase.invoices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.invoices.InvoicesRepository;

public final class GetBillingTicketUseCase_Factory implements Factory<GetBillingTicketUseCase> {
  private final Provider<InvoicesRepository> repositoryProvider;

  public GetBillingTicketUseCase_Factory(Provider<InvoicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBillingTicketUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBillingTicketUseCase_Factory create(Provider<InvoicesRepository> repositoryProvider) {
    return new GetBillingTicketUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable on its own when a repository is already in hand, bypassing any provider.
   */
  public static GetBillingTicketUseCase newInstance(InvoicesRepository repository) {
    return new GetBillingTicketUseCase(repository);
  }
}
