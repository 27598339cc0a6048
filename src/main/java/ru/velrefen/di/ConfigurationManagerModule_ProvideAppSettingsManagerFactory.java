/*
 * Builds an AppSettingsManager through a ConfigurationManagerModule instance held by the factory,
 * and checks that the module did not return null.
 */
package ru.velrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velrefen.domain.usecase.configuration_legacy.AppSettingsManager;

public final class ConfigurationManagerModule_ProvideAppSettingsManagerFactory implements Factory<AppSettingsManager> {
  /**
   * The module instance is supplied at construction and reused for every get().
   */
  private final ConfigurationManagerModule module;

  public ConfigurationManagerModule_ProvideAppSettingsManagerFactory(
      ConfigurationManagerModule module) {
    this.module = module;
  }

  @Override
  public AppSettingsManager get() {
    // This factory keeps no instance of its own, so repeated calls return whatever the module
    // method returns each time, shared or new.
    return provideAppSettingsManager(module);
  }

  public static ConfigurationManagerModule_ProvideAppSettingsManagerFactory create(
      ConfigurationManagerModule module) {
    return new ConfigurationManagerModule_ProvideAppSettingsManagerFactory(module);
  }

  /**
   * Throws NullPointerException if module.provideAppSettingsManager() returns null.
   */
  public static AppSettingsManager provideAppSettingsManager(ConfigurationManagerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppSettingsManager());
  }
}
