/*
 * Builds GetBaseTerminalUseCase objects for Dagger. The factory stores a PaymentTerminalRepository
 * provider, and get() reads one repository from it and passes it to newInstance(). Callers that
 * already hold a repository can use newInstance() directly.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentTerminalRepository;

public final class GetBaseTerminalUseCase_Factory implements Factory<GetBaseTerminalUseCase> {
  private final Provider<PaymentTerminalRepository> repositoryProvider;

  /**
   * The provider is not checked for null, so a null one fails only at the first get().
   */
  public GetBaseTerminalUseCase_Factory(Provider<PaymentTerminalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBaseTerminalUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBaseTerminalUseCase_Factory create(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    return new GetBaseTerminalUseCase_Factory(repositoryProvider);
  }

  public static GetBaseTerminalUseCase newInstance(PaymentTerminalRepository repository) {
    return new GetBaseTerminalUseCase(repository);
  }
}
