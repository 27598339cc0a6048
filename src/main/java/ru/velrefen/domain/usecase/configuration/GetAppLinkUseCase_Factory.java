/*
 * Dagger factory that creates GetAppLinkUseCase around a ConfigurationRepository delivered by a
 * Provider.
 */
package ru.velrefen.domain.usecase.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration.ConfigurationRepository;

public final class GetAppLinkUseCase_Factory implements Factory<GetAppLinkUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public GetAppLinkUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Pulls the repository from the provider on every call, so whether repositories are shared
   * depends on the provider's scope.
   */
  @Override
  public GetAppLinkUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAppLinkUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new GetAppLinkUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from an already resolved repository.
   */
  public static GetAppLinkUseCase newInstance(ConfigurationRepository repository) {
    return new GetAppLinkUseCase(repository);
  }
}
