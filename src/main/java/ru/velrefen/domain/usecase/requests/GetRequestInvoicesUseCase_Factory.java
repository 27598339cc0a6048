/*
 * Produces GetRequestInvoicesUseCase objects, each given a RequestRepository taken from the
 * provider when get runs.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class GetRequestInvoicesUseCase_Factory implements Factory<GetRequestInvoicesUseCase> {
  /**
   * Read only inside get, so repository creation waits until a use case is actually needed.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public GetRequestInvoicesUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRequestInvoicesUseCase get() {
    // Returns a separate use case per call; repository sharing is decided by the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetRequestInvoicesUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new GetRequestInvoicesUseCase_Factory(repositoryProvider);
  }

  public static GetRequestInvoicesUseCase newInstance(RequestRepository repository) {
    // Builds the use case from the given repository without any lookup.
    return new GetRequestInvoicesUseCase(repository);
  }
}
