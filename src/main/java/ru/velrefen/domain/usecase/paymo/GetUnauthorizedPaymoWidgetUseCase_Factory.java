/*
 * Produces GetUnauthorizedPaymoWidgetUseCase objects on demand. The PaymoRepository is taken from
 * a provider at call time, not when the factory is built.
 */
package ru.velrefen.domain.usecase.paymo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.paymo.PaymoRepository;

public final class GetUnauthorizedPaymoWidgetUseCase_Factory implements Factory<GetUnauthorizedPaymoWidgetUseCase> {
  private final Provider<PaymoRepository> repositoryProvider;

  public GetUnauthorizedPaymoWidgetUseCase_Factory(Provider<PaymoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnauthorizedPaymoWidgetUseCase get() {
    // Two get calls return two distinct use case objects; any sharing of the repository comes from
    // the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static GetUnauthorizedPaymoWidgetUseCase_Factory create(
      Provider<PaymoRepository> repositoryProvider) {
    // Same effect as the constructor: it stores the provider without calling it.
    return new GetUnauthorizedPaymoWidgetUseCase_Factory(repositoryProvider);
  }

  public static GetUnauthorizedPaymoWidgetUseCase newInstance(PaymoRepository repository) {
    // Callers that already hold a repository can skip the provider this way.
    return new GetUnauthorizedPaymoWidgetUseCase(repository);
  }
}
