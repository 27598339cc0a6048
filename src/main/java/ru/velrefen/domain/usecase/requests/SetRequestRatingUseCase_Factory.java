/*
 * Builds SetRequestRatingUseCase instances for Dagger, taking a RequestRepository from a provider
 * on each request and passing it to the constructor.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class SetRequestRatingUseCase_Factory implements Factory<SetRequestRatingUseCase> {
  /**
   * Lazy dependency: nothing is resolved until get is invoked.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public SetRequestRatingUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetRequestRatingUseCase get() {
    // Each invocation performs a new lookup and returns a distinct use case.
    return newInstance(repositoryProvider.get());
  }

  public static SetRequestRatingUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new SetRequestRatingUseCase_Factory(repositoryProvider);
  }

  public static SetRequestRatingUseCase newInstance(RequestRepository repository) {
    // Direct construction from an existing repository, shared with get.
    return new SetRequestRatingUseCase(repository);
  }
}
