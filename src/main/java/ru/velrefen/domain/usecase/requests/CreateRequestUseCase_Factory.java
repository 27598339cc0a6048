/*
 * Hands out CreateRequestUseCase objects, each wired to a RequestRepository fetched from the
 * provider when the object is requested.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class CreateRequestUseCase_Factory implements Factory<CreateRequestUseCase> {
  private final Provider<RequestRepository> repositoryProvider;

  public CreateRequestUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateRequestUseCase get() {
    // Calls the provider anew on every invocation, then delegates to newInstance, so each result
    // is a separate use case.
    return newInstance(repositoryProvider.get());
  }

  public static CreateRequestUseCase_Factory create(Provider<RequestRepository> repositoryProvider) {
    // Only wraps the provider; nothing is resolved until get.
    return new CreateRequestUseCase_Factory(repositoryProvider);
  }

  public static CreateRequestUseCase newInstance(RequestRepository repository) {
    // Lets code outside the graph build the use case with an explicit repository.
    return new CreateRequestUseCase(repository);
  }
}
