/*
 * Builds GetRepairTerminalSettingsUseCase objects for Dagger from a PaymentTerminalRepository. The
 * factory holds only the repository provider, and each get() asks it for a repository and hands
 * that to newInstance(). Construction logic therefore lives in one static method shared by Dagger
 * and by direct callers.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentTerminalRepository;

public final class GetRepairTerminalSettingsUseCase_Factory implements Factory<GetRepairTerminalSettingsUseCase> {
  private final Provider<PaymentTerminalRepository> repositoryProvider;

  public GetRepairTerminalSettingsUseCase_Factory(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRepairTerminalSettingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRepairTerminalSettingsUseCase_Factory create(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    return new GetRepairTerminalSettingsUseCase_Factory(repositoryProvider);
  }

  public static GetRepairTerminalSettingsUseCase newInstance(PaymentTerminalRepository repository) {
    return new GetRepairTerminalSettingsUseCase(repository);
  }
}
