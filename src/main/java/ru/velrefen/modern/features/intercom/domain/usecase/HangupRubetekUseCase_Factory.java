/*
 * Produces HangupRubetekUseCase objects: get() asks the stored provider for an IntercomsRepository
 * and passes it to newInstance, so every call builds a new use case around whatever repository the
 * provider returns.
 */
package ru.velrefen.modern.features.intercom.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository;

public final class HangupRubetekUseCase_Factory implements Factory<HangupRubetekUseCase> {
  private final Provider<IntercomsRepository> intercomsRepositoryProvider;

  public HangupRubetekUseCase_Factory(Provider<IntercomsRepository> intercomsRepositoryProvider) {
    this.intercomsRepositoryProvider = intercomsRepositoryProvider;
  }

  @Override
  public HangupRubetekUseCase get() {
    return newInstance(intercomsRepositoryProvider.get());
  }

  public static HangupRubetekUseCase_Factory create(
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    return new HangupRubetekUseCase_Factory(intercomsRepositoryProvider);
  }

  /**
   * Usable without a factory instance; it does no null check on the repository and simply forwards
   * it to the constructor.
   */
  public static HangupRubetekUseCase newInstance(IntercomsRepository intercomsRepository) {
    return new HangupRubetekUseCase(intercomsRepository);
  }
}
