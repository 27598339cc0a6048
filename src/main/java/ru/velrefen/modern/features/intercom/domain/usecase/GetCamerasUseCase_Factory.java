/*
 * Creates GetCamerasUseCase objects on request: the constructor only stores a repository provider,
 * and get() resolves the repository and calls newInstance, so every get() yields a new use case.
 */
package ru.velrefen.modern.features.intercom.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository;

public final class GetCamerasUseCase_Factory implements Factory<GetCamerasUseCase> {
  private final Provider<IntercomsRepository> intercomsRepositoryProvider;

  public GetCamerasUseCase_Factory(Provider<IntercomsRepository> intercomsRepositoryProvider) {
    this.intercomsRepositoryProvider = intercomsRepositoryProvider;
  }

  @Override
  public GetCamerasUseCase get() {
    // The repository is requested here at each call, not when the factory is built, so creating
    // the factory does not create a repository.
    return newInstance(intercomsRepositoryProvider.get());
  }

  public static GetCamerasUseCase_Factory create(
      Provider<IntercomsRepository> intercomsRepositoryProvider) {
    return new GetCamerasUseCase_Factory(intercomsRepositoryProvider);
  }

  public static GetCamerasUseCase newInstance(IntercomsRepository intercomsRepository) {
    return new GetCamerasUseCase(intercomsRepository);
  }
}
