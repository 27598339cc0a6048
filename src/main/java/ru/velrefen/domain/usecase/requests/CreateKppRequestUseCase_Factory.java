/*
 * Makes CreateKppRequestUseCase instances for Dagger, resolving a RequestRepository through the
 * held provider each time get is called.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.requests.RequestRepository;

public final class CreateKppRequestUseCase_Factory implements Factory<CreateKppRequestUseCase> {
  /**
   * Stays unread until get, so the repository is resolved lazily and once per created use case.
   */
  private final Provider<RequestRepository> repositoryProvider;

  public CreateKppRequestUseCase_Factory(Provider<RequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateKppRequestUseCase get() {
    // No caching here: each call yields a fresh use case.
    return newInstance(repositoryProvider.get());
  }

  public static CreateKppRequestUseCase_Factory create(
      Provider<RequestRepository> repositoryProvider) {
    return new CreateKppRequestUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction from a given repository, used by get.
   */
  public static CreateKppRequestUseCase newInstance(RequestRepository repository) {
    return new CreateKppRequestUseCase(repository);
  }
}
