/*
 * Supplies GetTransportsByQueryCarNumberUseCase instances. It resolves a RequestRepository through
 * the held provider each time and wraps it in a new use case.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class GetTransportsByQueryCarNumberUseCase_Factory implements Factory<GetTransportsByQueryCarNumberUseCase> {
  /**
   * Held unresolved until get, so the factory places no ordering demand on repository creation.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public GetTransportsByQueryCarNumberUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTransportsByQueryCarNumberUseCase get() {
    // No instance is kept: every call builds another use case from the provider's current
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetTransportsByQueryCarNumberUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new GetTransportsByQueryCarNumberUseCase_Factory(repositoryProvider);
  }

  public static GetTransportsByQueryCarNumberUseCase newInstance(RequestRepository repository) {
    // Construction shortcut for callers that already have a repository.
    return new GetTransportsByQueryCarNumberUseCase(repository);
  }
}
