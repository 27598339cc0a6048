/*
 * Dagger factory that creates SwitchClientNeedRequestsEmailUseCase from a ConfigurationRepository
 * supplied by a Provider.
 */
package ru.velrefen.domain.usecase.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration.ConfigurationRepository;

public final class SwitchClientNeedRequestsEmailUseCase_Factory implements Factory<SwitchClientNeedRequestsEmailUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public SwitchClientNeedRequestsEmailUseCase_Factory(
      Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Obtains the repository from the provider on each call and delegates to newInstance, so each
   * result is a distinct use case object.
   */
  @Override
  public SwitchClientNeedRequestsEmailUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static helper that builds the factory around the given provider.
   */
  public static SwitchClientNeedRequestsEmailUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new SwitchClientNeedRequestsEmailUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository that has already been resolved.
   */
  public static SwitchClientNeedRequestsEmailUseCase newInstance(
      ConfigurationRepository repository) {
    return new SwitchClientNeedRequestsEmailUseCase(repository);
  }
}
