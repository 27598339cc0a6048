/*
 * Creates OpenDoorUseCase objects for Dagger: the provider stored at construction is read on each
 * get(), and the repository it gives is handed to newInstance, which builds a new use case every
 * time.
 */
package ru.velrefen.modern.features.intercom.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository;

public final class OpenDoorUseCase_Factory implements Factory<OpenDoorUseCase> {
  private final Provider<IntercomsRepository> intercomsRepositoryProvider;

  public OpenDoorUseCase_Factory(Provider<IntercomsRepository> intercomsRepositoryProvider) {
    this.intercomsRepositoryProvider = intercomsRepositoryProvider;
  }

  @Override
  public OpenDoorUseCase get() {
    // No caching happens here, so two get() calls give two distinct use cases even if they share
    // one repository.
    return newInstance(intercomsRepositoryProvider.get());
  }

  public static OpenDoorUseCase_Factory create(
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    return new OpenDoorUseCase_Factory(intercomsRepositoryProvider);
  }

  public static OpenDoorUseCase newInstance(IntercomsRepository intercomsRepository) {
    return new OpenDoorUseCase(intercomsRepository);
  }
}
