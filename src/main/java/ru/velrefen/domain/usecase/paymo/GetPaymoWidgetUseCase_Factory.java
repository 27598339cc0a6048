/*
 * Creates GetPaymoWidgetUseCase objects for Dagger by taking a PaymoRepository from the stored
 * provider on each request and passing it to the use case constructor.
 */
package ru.velrefen.domain.usecase.paymo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.paymo.PaymoRepository;

public final class GetPaymoWidgetUseCase_Factory implements Factory<GetPaymoWidgetUseCase> {
  private final Provider<PaymoRepository> repositoryProvider;

  public GetPaymoWidgetUseCase_Factory(Provider<PaymoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymoWidgetUseCase get() {
    // Each call asks the provider again and returns a new use case. Whether the repository
    // instance is shared depends on how the provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetPaymoWidgetUseCase_Factory create(
      Provider<PaymoRepository> repositoryProvider) {
    return new GetPaymoWidgetUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller supplies, with no provider involved.
   */
  public static GetPaymoWidgetUseCase newInstance(PaymoRepository repository) {
    return new GetPaymoWidgetUseCase(repository);
  }
}
