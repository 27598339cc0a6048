/*
 * Builds ResendEmailForReceiptsUseCase objects for Dagger from a PaymentsRepository. The provider
 * passed at construction is stored unchanged and queried on each get(), and the resulting
 * repository goes to newInstance(). Every get() therefore produces a new use case bound to
 * whatever repository the provider gives.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentsRepository;

public final class ResendEmailForReceiptsUseCase_Factory implements Factory<ResendEmailForReceiptsUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public ResendEmailForReceiptsUseCase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResendEmailForReceiptsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResendEmailForReceiptsUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new ResendEmailForReceiptsUseCase_Factory(repositoryProvider);
  }

  public static ResendEmailForReceiptsUseCase newInstance(PaymentsRepository repository) {
    return new ResendEmailForReceiptsUseCase(repository);
  }
}
