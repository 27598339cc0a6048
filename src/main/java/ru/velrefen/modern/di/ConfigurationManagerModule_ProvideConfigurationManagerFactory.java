/*
 * Assembles a ConfigurationManager from three inputs: an AuthSettingsUseCase, a TogglesUseCase and
 * an AppSettingsManager. Each is resolved from its own provider on every get() and handed to the
 * held ConfigurationManagerModule. These inputs are the same types produced by the
 * registration-settings use case, toggles use case and app-settings manager factories in this
 * package, which makes this the top of that configuration chain. A null result from the module
 * stops with a NullPointerException.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.domain.usecase.configuration.AppSettingsManager;
import ru.velrefen.modern.domain.usecase.configuration.AuthSettingsUseCase;
import ru.velrefen.modern.domain.usecase.configuration.ConfigurationManager;
import ru.velrefen.modern.domain.usecase.configuration.TogglesUseCase;

public final class ConfigurationManagerModule_ProvideConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final ConfigurationManagerModule module;

  /**
   * Supplies the AuthSettingsUseCase that the module method takes as its first argument.
   */
  private final Provider<AuthSettingsUseCase> regSettingsUseCaseProvider;

  private final Provider<TogglesUseCase> togglesUseCaseProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  public ConfigurationManagerModule_ProvideConfigurationManagerFactory(
      ConfigurationManagerModule module, Provider<AuthSettingsUseCase> regSettingsUseCaseProvider,
      Provider<TogglesUseCase> togglesUseCaseProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    this.module = module;
    this.regSettingsUseCaseProvider = regSettingsUseCaseProvider;
    this.togglesUseCaseProvider = togglesUseCaseProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public ConfigurationManager get() {
    // Providers are resolved left to right: the auth settings use case, then the toggles use case,
    // then the app settings manager. If building one of them throws, the later providers are not
    // asked.
    return provideConfigurationManager(module, regSettingsUseCaseProvider.get(), togglesUseCaseProvider.get(), appSettingsManagerProvider.get());
  }

  public static ConfigurationManagerModule_ProvideConfigurationManagerFactory create(
      ConfigurationManagerModule module, Provider<AuthSettingsUseCase> regSettingsUseCaseProvider,
      Provider<TogglesUseCase> togglesUseCaseProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return new ConfigurationManagerModule_ProvideConfigurationManagerFactory(module, regSettingsUseCaseProvider, togglesUseCaseProvider, appSettingsManagerProvider);
  }

  public static ConfigurationManager provideConfigurationManager(ConfigurationManagerModule instance,
      AuthSettingsUseCase regSettingsUseCase, TogglesUseCase togglesUseCase,
      AppSettingsManager appSettingsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationManager(regSettingsUseCase, togglesUseCase, appSettingsManager));
  }
}
