/*
 * Dagger factory producing SwitchClientNeedAdvertsEmailUseCase, with its ConfigurationRepository
 * resolved lazily through a Provider.
 */
package ru.velrefen.domain.usecase.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration.ConfigurationRepository;

public final class SwitchClientNeedAdvertsEmailUseCase_Factory implements Factory<SwitchClientNeedAdvertsEmailUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public SwitchClientNeedAdvertsEmailUseCase_Factory(
      Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is consulted only here, at the moment of each request, and every call builds a
   * separate use case.
   */
  @Override
  public SwitchClientNeedAdvertsEmailUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static SwitchClientNeedAdvertsEmailUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new SwitchClientNeedAdvertsEmailUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from an explicit repository, with no provider involved.
   */
  public static SwitchClientNeedAdvertsEmailUseCase newInstance(
      ConfigurationRepository repository) {
    return new SwitchClientNeedAdvertsEmailUseCase(repository);
  }
}
