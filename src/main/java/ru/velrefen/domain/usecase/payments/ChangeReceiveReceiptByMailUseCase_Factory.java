/*
 * Builds ChangeReceiveReceiptByMailUseCase objects for Dagger by taking a PaymentsRepository from
 * the stored provider at each get() call and passing it to newInstance(). Each create() call
 * returns a new factory, and nothing is cached, so each get() yields a distinct use case.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentsRepository;

public final class ChangeReceiveReceiptByMailUseCase_Factory implements Factory<ChangeReceiveReceiptByMailUseCase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public ChangeReceiveReceiptByMailUseCase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeReceiveReceiptByMailUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangeReceiveReceiptByMailUseCase_Factory create(
      Provider<PaymentsRepository> repositoryProvider) {
    return new ChangeReceiveReceiptByMailUseCase_Factory(repositoryProvider);
  }

  public static ChangeReceiveReceiptByMailUseCase newInstance(PaymentsRepository repository) {
    return new ChangeReceiveReceiptByMailUseCase(repository);
  }
}
