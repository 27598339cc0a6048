/*
 * Supplies GetBillingsUseCase instances to Dagger, each wrapping an InvoicesRepository fetched
 * through the stored provider at get() time.
 */
package ru.velrefen.domain.usecase.invoices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.invoices.InvoicesRepository;

public final class GetBillingsUseCase_Factory implements Factory<GetBillingsUseCase> {
  private final Provider<InvoicesRepository> repositoryProvider;

  public GetBillingsUseCase_Factory(Provider<InvoicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBillingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * A static alternative to the constructor that returns a new factory per call rather than a
   * shared one, unlike the dependency-free factory for current configuration items.
   */
  public static GetBillingsUseCase_Factory create(Provider<InvoicesRepository> repositoryProvider) {
    return new GetBillingsUseCase_Factory(repositoryProvider);
  }

  public static GetBillingsUseCase newInstance(InvoicesRepository repository) {
    return new GetBillingsUseCase(repository);
  }
}
