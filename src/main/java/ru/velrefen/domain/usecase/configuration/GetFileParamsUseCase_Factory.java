/*
 * Dagger factory that provides GetFileParamsUseCase, constructed around a ConfigurationRepository
 * from a Provider.
 */
package ru.velrefen.domain.usecase.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration.ConfigurationRepository;

public final class GetFileParamsUseCase_Factory implements Factory<GetFileParamsUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public GetFileParamsUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the provider for the repository and passes it to newInstance, yielding a
   * distinct use case.
   */
  @Override
  public GetFileParamsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFileParamsUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new GetFileParamsUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction from an explicit repository.
   */
  public static GetFileParamsUseCase newInstance(ConfigurationRepository repository) {
    return new GetFileParamsUseCase(repository);
  }
}
