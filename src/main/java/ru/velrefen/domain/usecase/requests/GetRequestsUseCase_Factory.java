/*
 * Builds GetRequestsUseCase instances by resolving a RequestRepository from a provider on each get
 * call.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class GetRequestsUseCase_Factory implements Factory<GetRequestsUseCase> {
  private final Provider<RequestRepository> repositoryProvider;

  public GetRequestsUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRequestsUseCase get() {
    // Not memoized: repeated calls give different use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static GetRequestsUseCase_Factory create(Provider<RequestRepository> repositoryProvider) {
    // Stores the provider unresolved, just like calling the constructor.
    return new GetRequestsUseCase_Factory(repositoryProvider);
  }

  public static GetRequestsUseCase newInstance(RequestRepository repository) {
    // Direct path from a ready repository to a use case.
    return new GetRequestsUseCase(repository);
  }
}
