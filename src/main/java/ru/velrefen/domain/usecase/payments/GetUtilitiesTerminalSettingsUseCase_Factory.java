/*
 * Builds GetUtilitiesTerminalSettingsUseCase objects for Dagger from a PaymentTerminalRepository.
 * Each create() call makes a new factory that keeps the given provider. get() pulls a repository
 * from it per call and builds a fresh use case through newInstance(), which skips the provider
 * when a repository is already at hand.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentTerminalRepository;

public final class GetUtilitiesTerminalSettingsUseCase_Factory implements Factory<GetUtilitiesTerminalSettingsUseCase> {
  private final Provider<PaymentTerminalRepository> repositoryProvider;

  public GetUtilitiesTerminalSettingsUseCase_Factory(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUtilitiesTerminalSettingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUtilitiesTerminalSettingsUseCase_Factory create(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    return new GetUtilitiesTerminalSettingsUseCase_Factory(repositoryProvider);
  }

  public static GetUtilitiesTerminalSettingsUseCase newInstance(
      PaymentTerminalRepository repository) {
    return new GetUtilitiesTerminalSettingsUseCase(repository);
  }
}
