/*
 * Builds FastCreateRequestsUseCase instances. The RequestRepository is obtained from a provider
 * during get and passed to the constructor through newInstance.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class FastCreateRequestsUseCase_Factory implements Factory<FastCreateRequestsUseCase> {
  /**
   * Kept as a provider rather than a repository, so resolution is deferred to each get call.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public FastCreateRequestsUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FastCreateRequestsUseCase get() {
    // Returns a new use case every time. The repository may or may not be the same object,
    // depending on its binding.
    return newInstance(repositoryProvider.get());
  }

  public static FastCreateRequestsUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new FastCreateRequestsUseCase_Factory(repositoryProvider);
  }

  public static FastCreateRequestsUseCase newInstance(RequestRepository repository) {
    // Constructor shortcut that bypasses the provider.
    return new FastCreateRequestsUseCase(repository);
  }
}
