/*
 * Supplies GetBillingCountUseCase instances to Dagger, each holding an InvoicesRepository read
 * from the stored provider. The invoices factories here share that repository type and differ only
 * in which use case they construct.
 */
package ru.velrefen.domain.usecase.invoices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.invoices.InvoicesRepository;

public final class GetBillingCountUseCase_Factory implements Factory<GetBillingCountUseCase> {
  private final Provider<InvoicesRepository> repositoryProvider;

  public GetBillingCountUseCase_Factory(Provider<InvoicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBillingCountUseCase get() {
    // The repository lookup happens here, not at factory creation, so the binding can resolve
    // late.
    return newInstance(repositoryProvider.get());
  }

  public static GetBillingCountUseCase_Factory create(
      Provider<InvoicesRepository> repositoryProvider) {
    return new GetBillingCountUseCase_Factory(repositoryProvider);
  }

  public static GetBillingCountUseCase newInstance(InvoicesRepository repository) {
    return new GetBillingCountUseCase(repository);
  }
}
