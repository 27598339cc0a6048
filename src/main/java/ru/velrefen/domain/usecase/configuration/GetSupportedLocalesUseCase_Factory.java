/*
 * Dagger factory that builds GetSupportedLocalesUseCase around a ConfigurationRepository taken
 * from a Provider.
 */
package ru.velrefen.domain.usecase.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration.ConfigurationRepository;

public final class GetSupportedLocalesUseCase_Factory implements Factory<GetSupportedLocalesUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public GetSupportedLocalesUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository through the provider on each call and returns a newly constructed use
   * case, so this class caches nothing.
   */
  @Override
  public GetSupportedLocalesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSupportedLocalesUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new GetSupportedLocalesUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path used when a repository is already available.
   */
  public static GetSupportedLocalesUseCase newInstance(ConfigurationRepository repository) {
    return new GetSupportedLocalesUseCase(repository);
  }
}
