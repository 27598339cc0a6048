/*
 * Dagger factory for GetRequestsBadgesUseCase, which is built from a BadgesRepository taken from a
 * Provider.
 */
package ru.velrefen.domain.usecase.badges;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.badges.BadgesRepository;

public final class GetRequestsBadgesUseCase_Factory implements Factory<GetRequestsBadgesUseCase> {
  private final Provider<BadgesRepository> repositoryProvider;

  public GetRequestsBadgesUseCase_Factory(Provider<BadgesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call obtains the repository through the provider and wraps it in a newly constructed use
   * case.
   */
  @Override
  public GetRequestsBadgesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRequestsBadgesUseCase_Factory create(
      Provider<BadgesRepository> repositoryProvider) {
    return new GetRequestsBadgesUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository instance.
   */
  public static GetRequestsBadgesUseCase newInstance(BadgesRepository repository) {
    return new GetRequestsBadgesUseCase(repository);
  }
}
