/*
 * Supplies PickupRubetekUseCase objects: get() resolves an IntercomsRepository through the stored
 * provider and passes it to newInstance, so every call builds a new use case around that
 * repository.
 */
package ru.velrefen.modern.features.intercom.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository;

public final class PickupRubetekUseCase_Factory implements Factory<PickupRubetekUseCase> {
  /**
   * Held for the factory's lifetime and queried once per get(), never in the constructor.
   */
  private final Provider<IntercomsRepository> intercomsRepositoryProvider;

  public PickupRubetekUseCase_Factory(Provider<IntercomsRepository> intercomsRepositoryProvider) {
    this.intercomsRepositoryProvider = intercomsRepositoryProvider;
  }

  @Override
  public PickupRubetekUseCase get() {
    return newInstance(intercomsRepositoryProvider.get());
  }

  public static PickupRubetekUseCase_Factory create(
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    return new PickupRubetekUseCase_Factory(intercomsRepositoryProvider);
  }

  public static PickupRubetekUseCase newInstance(IntercomsRepository intercomsRepository) {
    return new PickupRubetekUseCase(intercomsRepository);
  }
}
