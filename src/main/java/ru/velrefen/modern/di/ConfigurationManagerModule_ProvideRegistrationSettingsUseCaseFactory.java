/*
 * Creates the AuthSettingsUseCase from an AuthSettingsRepository and an AppSettingsManager through
 * the held ConfigurationManagerModule, and resolves both providers again on each get(). It sits in
 * the middle of the configuration chain. Its repository input is the type made by the registration
 * settings repository factory, and its output is the first input of the configuration manager
 * factory.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.data.repository.settings.AuthSettingsRepository;
import ru.velrefen.modern.domain.usecase.configuration.AppSettingsManager;
import ru.velrefen.modern.domain.usecase.configuration.AuthSettingsUseCase;

public final class ConfigurationManagerModule_ProvideRegistrationSettingsUseCaseFactory implements Factory<AuthSettingsUseCase> {
  private final ConfigurationManagerModule module;

  private final Provider<AuthSettingsRepository> regSettingsRepProvider;

  private final Provider<AppSettingsManager> appSettingsManagerProvider;

  public ConfigurationManagerModule_ProvideRegistrationSettingsUseCaseFactory(
      ConfigurationManagerModule module,
      Provider<AuthSettingsRepository> regSettingsRepProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    this.module = module;
    this.regSettingsRepProvider = regSettingsRepProvider;
    this.appSettingsManagerProvider = appSettingsManagerProvider;
  }

  @Override
  public AuthSettingsUseCase get() {
    // The repository is resolved first, so a failure while building it ends the call before the
    // settings manager is requested.
    return provideRegistrationSettingsUseCase(module, regSettingsRepProvider.get(), appSettingsManagerProvider.get());
  }

  public static ConfigurationManagerModule_ProvideRegistrationSettingsUseCaseFactory create(
      ConfigurationManagerModule module,
      Provider<AuthSettingsRepository> regSettingsRepProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return new ConfigurationManagerModule_ProvideRegistrationSettingsUseCaseFactory(module, regSettingsRepProvider, appSettingsManagerProvider);
  }

  public static AuthSettingsUseCase provideRegistrationSettingsUseCase(
      ConfigurationManagerModule instance, AuthSettingsRepository regSettingsRepository,
      AppSettingsManager appSettingsManager) {
    // A NullPointerException is thrown if the module returns null, so a null use case never
    // reaches ConfigurationManager construction.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationSettingsUseCase(regSettingsRepository, appSettingsManager));
  }
}
