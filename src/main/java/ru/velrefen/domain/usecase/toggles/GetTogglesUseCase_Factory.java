/*
 * Builds GetTogglesUseCase objects for Dagger out of a TogglesRepository provider. get takes a
 * repository from the provider and hands it to newInstance, which calls the constructor, and
 * create only wraps a provider.
 */
package ru.velrefen.domain.usecase.toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.toggles.TogglesRepository;

public final class GetTogglesUseCase_Factory implements Factory<GetTogglesUseCase> {
  private final Provider<TogglesRepository> repositoryProvider;

  public GetTogglesUseCase_Factory(Provider<TogglesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTogglesUseCase get() {
    // Nothing is cached here, so each get call builds a new use case and asks the provider again.
    return newInstance(repositoryProvider.get());
  }

  public static GetTogglesUseCase_Factory create(Provider<TogglesRepository> repositoryProvider) {
    return new GetTogglesUseCase_Factory(repositoryProvider);
  }

  public static GetTogglesUseCase newInstance(TogglesRepository repository) {
    return new GetTogglesUseCase(repository);
  }
}
