/*
 * Dagger factory that supplies GetDebtsAndMetersBadgesUseCase, drawing its BadgesRepository from a
 * Provider.
 */
package ru.velrefen.domain.usecase.badges;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.badges.BadgesRepository;

public final class GetDebtsAndMetersBadgesUseCase_Factory implements Factory<GetDebtsAndMetersBadgesUseCase> {
  private final Provider<BadgesRepository> repositoryProvider;

  public GetDebtsAndMetersBadgesUseCase_Factory(Provider<BadgesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fetches the repository afresh from the provider on each call, then hands it to newInstance, so
   * this factory never reuses a use case.
   */
  @Override
  public GetDebtsAndMetersBadgesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDebtsAndMetersBadgesUseCase_Factory create(
      Provider<BadgesRepository> repositoryProvider) {
    return new GetDebtsAndMetersBadgesUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from an explicit repository.
   */
  public static GetDebtsAndMetersBadgesUseCase newInstance(BadgesRepository repository) {
    return new GetDebtsAndMetersBadgesUseCase(repository);
  }
}
