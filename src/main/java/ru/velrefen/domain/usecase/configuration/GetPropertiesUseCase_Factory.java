/*
 * Dagger factory for GetPropertiesUseCase, whose ConfigurationRepository comes from an injected
 * Provider.
 */
package ru.velrefen.domain.usecase.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration.ConfigurationRepository;

public final class GetPropertiesUseCase_Factory implements Factory<GetPropertiesUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public GetPropertiesUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Queries the provider each time and wraps the result in a new use case, so successive calls do
   * not share one.
   */
  @Override
  public GetPropertiesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPropertiesUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new GetPropertiesUseCase_Factory(repositoryProvider);
  }

  /**
   * Creates the use case from an explicit repository.
   */
  public static GetPropertiesUseCase newInstance(ConfigurationRepository repository) {
    return new GetPropertiesUseCase(repository);
  }
}
