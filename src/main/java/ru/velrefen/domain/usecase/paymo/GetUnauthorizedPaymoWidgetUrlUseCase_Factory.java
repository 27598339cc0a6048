/*
 * Supplies GetUnauthorizedPaymoWidgetUrlUseCase instances to Dagger by resolving a PaymoRepository
 * through a provider and handing it to the constructor via newInstance.
 */
package ru.velrefen.domain.usecase.paymo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.paymo.PaymoRepository;

public final class GetUnauthorizedPaymoWidgetUrlUseCase_Factory implements Factory<GetUnauthorizedPaymoWidgetUrlUseCase> {
  /**
   * Only read inside get, so building this factory does not touch the repository.
   */
  private final Provider<PaymoRepository> repositoryProvider;

  public GetUnauthorizedPaymoWidgetUrlUseCase_Factory(Provider<PaymoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnauthorizedPaymoWidgetUrlUseCase get() {
    // Not cached: every call builds a new use case around whatever repository the provider returns
    // at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetUnauthorizedPaymoWidgetUrlUseCase_Factory create(
      Provider<PaymoRepository> repositoryProvider) {
    return new GetUnauthorizedPaymoWidgetUrlUseCase_Factory(repositoryProvider);
  }

  /**
   * Construction path shared with get, and also callable directly with a ready repository.
   */
  public static GetUnauthorizedPaymoWidgetUrlUseCase newInstance(PaymoRepository repository) {
    return new GetUnauthorizedPaymoWidgetUrlUseCase(repository);
  }
}
