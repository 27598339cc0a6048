/*
 * Makes GetTransportInfoUseCase objects for Dagger, fetching the RequestRepository from a provider
 * at request time and passing it through newInstance.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class GetTransportInfoUseCase_Factory implements Factory<GetTransportInfoUseCase> {
  /**
   * Resolution happens per get call, never while the factory is being built.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public GetTransportInfoUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTransportInfoUseCase get() {
    // Each call yields a new use case bound to the repository returned right then.
    return newInstance(repositoryProvider.get());
  }

  public static GetTransportInfoUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new GetTransportInfoUseCase_Factory(repositoryProvider);
  }

  public static GetTransportInfoUseCase newInstance(RequestRepository repository) {
    // Allows construction outside the graph with an explicit repository.
    return new GetTransportInfoUseCase(repository);
  }
}
