/*
 * Builds GetActionBannerVskUseCase objects for Dagger from a PaymentTerminalRepository. The
 * provider given to the constructor or to create() is kept and asked for a repository on every
 * get(). The repository is therefore fetched when a use case is created, not when the factory is
 * built.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentTerminalRepository;

public final class GetActionBannerVskUseCase_Factory implements Factory<GetActionBannerVskUseCase> {
  private final Provider<PaymentTerminalRepository> repositoryProvider;

  public GetActionBannerVskUseCase_Factory(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActionBannerVskUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActionBannerVskUseCase_Factory create(
      Provider<PaymentTerminalRepository> repositoryProvider) {
    return new GetActionBannerVskUseCase_Factory(repositoryProvider);
  }

  public static GetActionBannerVskUseCase newInstance(PaymentTerminalRepository repository) {
    return new GetActionBannerVskUseCase(repository);
  }
}
