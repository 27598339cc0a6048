/*
 * Builds GetInsuranceTerminalUseCase objects for Dagger from a PaymentTerminalRepository. get()
 * resolves the repository through the stored provider and then calls newInstance(). The provider
 * is consulted on every call, so two get() calls may receive the same repository or different
 * ones, depending on how that provider is bound.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentTerminalRepository;

public final class GetInsuranceTerminalUseCase_Factory implements Factory<GetInsuranceTerminalUseCase> {
  private final Provider<PaymentTerminalRepository> repositoryProvider;

  public GetInsuranceTerminalUseCase_Factory(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInsuranceTerminalUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetInsuranceTerminalUseCase_Factory create(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    return new GetInsuranceTerminalUseCase_Factory(repositoryProvider);
  }

  public static GetInsuranceTerminalUseCase newInstance(PaymentTerminalRepository repository) {
    return new GetInsuranceTerminalUseCase(repository);
  }
}
