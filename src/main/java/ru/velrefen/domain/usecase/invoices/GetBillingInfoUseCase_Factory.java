/*
 * Supplies GetBillingInfoUseCase instances to Dagger around an InvoicesRepository taken from the
 * provider passed to the constructor or to create().
 */
package ru.velrefen.domain.usecase.invoices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.invoices.InvoicesRepository;

public final class GetBillingInfoUseCase_Factory implements Factory<GetBillingInfoUseCase> {
  private final Provider<InvoicesRepository> repositoryProvider;

  public GetBillingInfoUseCase_Factory(Provider<InvoicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBillingInfoUseCase get() {
    // Every call resolves the provider and builds a new use case; any sharing of the repository
    // comes from the provider's own binding.
    return newInstance(repositoryProvider.get());
  }

  public static GetBillingInfoUseCase_Factory create(
      Provider<InvoicesRepository> repositoryProvider) {
    return new GetBillingInfoUseCase_Factory(repositoryProvider);
  }

  public static GetBillingInfoUseCase newInstance(InvoicesRepository repository) {
    return new GetBillingInfoUseCase(repository);
  }
}
