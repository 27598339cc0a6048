/*
 * Produces a ConfigurationManager by handing the module two providers: one for the
 * AuthSettingsUseCase and one for the AppSettingsManager. Unlike the sibling factories in this
 * package, it passes the providers themselves rather than values taken from them, so the module
 * decides when, or whether, the dependencies are created.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_legacy.AppSettingsManager;
import ru.velrefen.domain.usecase.configuration_legacy.AuthSettingsUseCase;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;

public final class ConfigurationManagerModule_ProvideConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final ConfigurationManagerModule module;

  /**
   * The field name says "reg", but the provider yields an AuthSettingsUseCase.
   */
  private final Provider<AuthSettingsUseCase> regSettingsUseCaseProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  public ConfigurationManagerModule_ProvideConfigurationManagerFactory(
      ConfigurationManagerModule module,
      Provider<AuthSettingsUseCase> regSettingsUseCaseProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    this.module = module;
    this.regSettingsUseCaseProvider = regSettingsUseCaseProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public ConfigurationManager get() {
    // No Provider.get() happens here, so building the manager does not by itself build the use
    // case or the settings manager.
    return provideConfigurationManager(module, regSettingsUseCaseProvider, appSettingsManagerProvider);
  }

  public static ConfigurationManagerModule_ProvideConfigurationManagerFactory create(
      ConfigurationManagerModule module, Provider<AuthSettingsUseCase> regSettingsUseCaseProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return new ConfigurationManagerModule_ProvideConfigurationManagerFactory(module, regSettingsUseCaseProvider, appSettingsManagerProvider);
  }

  public static ConfigurationManager provideConfigurationManager(ConfigurationManagerModule module,
      Provider<AuthSettingsUseCase> regSettingsUseCaseProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    // Both providers go to the module untouched; a null ConfigurationManager from the module
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideConfigurationManager(regSettingsUseCaseProvider, appSettingsManagerProvider));
  }
}
