/*
 * Produces an AuthSettingsUseCase by resolving an AuthSettingsRepository and an AppSettingsManager
 * from their providers and passing both to the module. Together with the repository factory, this
 * forms the chain RouterApi and APIMethods, then the repository, then the use case, and the
 * ConfigurationManager factory consumes that use case through a provider.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.repository.settings.AuthSettingsRepository;
import ru.velrefen.domain.usecase.configuration_legacy.AppSettingsManager;
import ru.velrefen.domain.usecase.configuration_legacy.AuthSettingsUseCase;

public final class ConfigurationManagerModule_ProvideRegistrationSettingsUseCaseFactory implements Factory<AuthSettingsUseCase> {
  private final ConfigurationManagerModule module;

  /**
   * The type is AuthSettingsRepository despite the "reg" in the name.
   */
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
    // The repository is resolved before the settings manager, and both are fetched on every call,
    // so this factory holds no instance of its own.
    return provideRegistrationSettingsUseCase(module, regSettingsRepProvider.get(), appSettingsManagerProvider.get());
  }

  public static ConfigurationManagerModule_ProvideRegistrationSettingsUseCaseFactory create(
      ConfigurationManagerModule module,
      Provider<AuthSettingsRepository> regSettingsRepProvider,
      Provider<AppSettingsManager> appSettingsManagerProvider) {
    return new ConfigurationManagerModule_ProvideRegistrationSettingsUseCaseFactory(module, regSettingsRepProvider, appSettingsManagerProvider);
  }

  /**
   * Throws NullPointerException when the module returns null for the use case.
   */
  public static AuthSettingsUseCase provideRegistrationSettingsUseCase(
      ConfigurationManagerModule module, AuthSettingsRepository regSettingsRep,
      AppSettingsManager appSettingsManager) {
    return Preconditions.checkNotNullFromProvides(module.provideRegistrationSettingsUseCase(regSettingsRep, appSettingsManager));
  }
}
