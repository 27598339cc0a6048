/*
 * Provides GetRequestInvoicesListUseCase objects to Dagger. Each request resolves a
 * RequestRepository from the held provider and constructs the use case around it.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class GetRequestInvoicesListUseCase_Factory implements Factory<GetRequestInvoicesListUseCase> {
  /**
   * Deferred dependency: the factory can exist before any repository has been created.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public GetRequestInvoicesListUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRequestInvoicesListUseCase get() {
    // Every invocation queries the provider and builds a new use case; the factory itself keeps no
    // instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetRequestInvoicesListUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new GetRequestInvoicesListUseCase_Factory(repositoryProvider);
  }

  public static GetRequestInvoicesListUseCase newInstance(RequestRepository repository) {
    // Shared construction step, also callable with an explicit repository.
    return new GetRequestInvoicesListUseCase(repository);
  }
}
