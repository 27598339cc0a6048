/*
 * Supplies TogglesUseCase objects by resolving a TogglesRepository and handing it to the held
 * ConfigurationManagerModule. The use case is the second input of the configuration manager
 * factory in this package.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.data.repository.toggles.TogglesRepository;
import ru.velrefen.modern.domain.usecase.configuration.TogglesUseCase;

public final class ConfigurationManagerModule_ProvideTogglesUseCaseFactory implements Factory<TogglesUseCase> {
  private final ConfigurationManagerModule module;

  private final Provider<TogglesRepository> togglesRepositoryProvider;

  public ConfigurationManagerModule_ProvideTogglesUseCaseFactory(
      ConfigurationManagerModule module, Provider<TogglesRepository> togglesRepositoryProvider) {
    this.module = module;
    this.togglesRepositoryProvider = togglesRepositoryProvider;
  }

  @Override
  public TogglesUseCase get() {
    // The repository provider is asked on each call, so resolving the toggles repository, and
    // through it the API service, happens here unless those providers return a held instance.
    return provideTogglesUseCase(module, togglesRepositoryProvider.get());
  }

  public static ConfigurationManagerModule_ProvideTogglesUseCaseFactory create(
      ConfigurationManagerModule module, Provider<TogglesRepository> togglesRepositoryProvider) {
    return new ConfigurationManagerModule_ProvideTogglesUseCaseFactory(module, togglesRepositoryProvider);
  }

  public static TogglesUseCase provideTogglesUseCase(ConfigurationManagerModule instance,
      TogglesRepository togglesRepository) {
    // A null use case from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTogglesUseCase(togglesRepository));
  }
}
