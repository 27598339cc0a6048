/*
 * Produces ReturnTicketToWorkUseCase objects, injecting a RequestRepository that the stored
 * provider returns when get is called.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class ReturnTicketToWorkUseCase_Factory implements Factory<ReturnTicketToWorkUseCase> {
  /**
   * Queried on each get, so the repository is never resolved ahead of use.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public ReturnTicketToWorkUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReturnTicketToWorkUseCase get() {
    // Returns a fresh use case per call. Whether the repository is shared depends on how the
    // provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static ReturnTicketToWorkUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new ReturnTicketToWorkUseCase_Factory(repositoryProvider);
  }

  public static ReturnTicketToWorkUseCase newInstance(RequestRepository repository) {
    // Builds the use case directly from a supplied repository, skipping the provider.
    return new ReturnTicketToWorkUseCase(repository);
  }
}
