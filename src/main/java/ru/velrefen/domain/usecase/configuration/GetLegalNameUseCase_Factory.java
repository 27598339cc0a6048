/*
 * Dagger factory that makes GetLegalNameUseCase from a ConfigurationRepository obtained through a
 * Provider.
 */
package ru.velrefen.domain.usecase.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration.ConfigurationRepository;

public final class GetLegalNameUseCase_Factory implements Factory<GetLegalNameUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public GetLegalNameUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fetches the repository on every call and returns a freshly built use case; this factory keeps
   * no instance.
   */
  @Override
  public GetLegalNameUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLegalNameUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new GetLegalNameUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from the repository given.
   */
  public static GetLegalNameUseCase newInstance(ConfigurationRepository repository) {
    return new GetLegalNameUseCase(repository);
  }
}
