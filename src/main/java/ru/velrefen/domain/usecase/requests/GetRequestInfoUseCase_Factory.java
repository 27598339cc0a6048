/*
 * Creates GetRequestInfoUseCase instances on request, injecting a RequestRepository that the
 * provider supplies at that moment.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class GetRequestInfoUseCase_Factory implements Factory<GetRequestInfoUseCase> {
  /**
   * Consulted once per get call and never earlier.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public GetRequestInfoUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRequestInfoUseCase get() {
    // Delegates to newInstance with the resolved repository, so each call produces a distinct use
    // case.
    return newInstance(repositoryProvider.get());
  }

  public static GetRequestInfoUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new GetRequestInfoUseCase_Factory(repositoryProvider);
  }

  public static GetRequestInfoUseCase newInstance(RequestRepository repository) {
    // Usable directly when a repository is already at hand, for example in tests.
    return new GetRequestInfoUseCase(repository);
  }
}
