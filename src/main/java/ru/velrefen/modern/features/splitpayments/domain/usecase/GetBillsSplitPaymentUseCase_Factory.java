/*
 * Produces GetBillsSplitPaymentUseCase objects backed by a SplitPaymentsRepository. The factory
 * stores a provider rather than a repository, so the repository is looked up again on each get(),
 * and the provider's own scoping decides whether use cases share one.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.splitpayments.domain.repository.SplitPaymentsRepository;

public final class GetBillsSplitPaymentUseCase_Factory implements Factory<GetBillsSplitPaymentUseCase> {
  private final Provider<SplitPaymentsRepository> repositoryProvider;

  public GetBillsSplitPaymentUseCase_Factory(
      Provider<SplitPaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBillsSplitPaymentUseCase get() {
    // Resolves the repository first, then builds through newInstance.
    return newInstance(repositoryProvider.get());
  }

  public static GetBillsSplitPaymentUseCase_Factory create(
      Provider<SplitPaymentsRepository> repositoryProvider) {
    return new GetBillsSplitPaymentUseCase_Factory(repositoryProvider);
  }

  public static GetBillsSplitPaymentUseCase newInstance(SplitPaymentsRepository repository) {
    return new GetBillsSplitPaymentUseCase(repository);
  }
}
