/*
 * Supplies RejectInvoiceUseCase instances to Dagger, wiring each to an InvoicesRepository obtained
 * from the stored provider when get() runs.
 */
package ru.velrefen.domain.usecase.invoices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.invoices.InvoicesRepository;

public final class RejectInvoiceUseCase_Factory implements Factory<RejectInvoiceUseCase> {
  private final Provider<InvoicesRepository> repositoryProvider;

  public RejectInvoiceUseCase_Factory(Provider<InvoicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RejectInvoiceUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RejectInvoiceUseCase_Factory create(Provider<InvoicesRepository> repositoryProvider) {
    return new RejectInvoiceUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from a repository supplied directly, the same path get() takes after
   * resolving its provider.
   */
  public static RejectInvoiceUseCase newInstance(InvoicesRepository repository) {
    return new RejectInvoiceUseCase(repository);
  }
}
