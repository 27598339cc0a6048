/*
 * Builds ChangeIntercomNameUseCase objects for Dagger: get() takes an IntercomsRepository from the
 * stored provider and passes it to newInstance, so every get() call returns a new use case.
 */
package ru.velrefen.modern.features.intercom.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository;

public final class ChangeIntercomNameUseCase_Factory implements Factory<ChangeIntercomNameUseCase> {
  /**
   * Read on each get() call, never in the constructor; whether the same repository comes back each
   * time depends on how the provider was bound.
   */
  private final Provider<IntercomsRepository> intercomsRepositoryProvider;

  public ChangeIntercomNameUseCase_Factory(
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    this.intercomsRepositoryProvider = intercomsRepositoryProvider;
  }

  @Override
  public ChangeIntercomNameUseCase get() {
    return newInstance(intercomsRepositoryProvider.get());
  }

  public static ChangeIntercomNameUseCase_Factory create(
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    return new ChangeIntercomNameUseCase_Factory(intercomsRepositoryProvider);
  }

  /**
   * Skips the provider entirely, so code that already holds a repository can build the use case
   * directly.
   */
  public static ChangeIntercomNameUseCase newInstance(IntercomsRepository intercomsRepository) {
    return new ChangeIntercomNameUseCase(intercomsRepository);
  }
}
