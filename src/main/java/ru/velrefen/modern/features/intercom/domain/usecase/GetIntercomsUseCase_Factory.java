/*
 * Supplies GetIntercomsUseCase objects to Dagger: get() pulls an IntercomsRepository from the
 * provider given at construction and hands it to newInstance, which calls the use case
 * constructor, so every get() call returns a new object.
 */
package ru.velrefen.modern.features.intercom.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository;

public final class GetIntercomsUseCase_Factory implements Factory<GetIntercomsUseCase> {
  private final Provider<IntercomsRepository> intercomsRepositoryProvider;

  public GetIntercomsUseCase_Factory(
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    this.intercomsRepositoryProvider = intercomsRepositoryProvider;
  }

  @Override
  public GetIntercomsUseCase get() {
    return newInstance(intercomsRepositoryProvider.get());
  }

  public static GetIntercomsUseCase_Factory create(
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    // Only wraps the provider; no repository or use case is made until get() runs.
    return new GetIntercomsUseCase_Factory(intercomsRepositoryProvider);
  }

  public static GetIntercomsUseCase newInstance(IntercomsRepository intercomsRepository) {
    return new GetIntercomsUseCase(intercomsRepository);
  }
}
