/*
 * Wraps ConfigurationManagerModule.provideAppSettingsManager as a Dagger Factory; it has no
 * provider inputs, so get() calls the held module and null-checks the result.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velrefen.modern.domain.usecase.configuration.AppSettingsManager;

public final class ConfigurationManagerModule_ProvideAppSettingsManagerFactory implements Factory<AppSettingsManager> {
  private final ConfigurationManagerModule module;

  public ConfigurationManagerModule_ProvideAppSettingsManagerFactory(
      ConfigurationManagerModule module) {
    this.module = module;
  }

  @Override
  public AppSettingsManager get() {
    // Each get() invokes the module again, so reuse of one AppSettingsManager has to come from the
    // module itself or from whatever wraps this factory.
    return provideAppSettingsManager(module);
  }

  public static ConfigurationManagerModule_ProvideAppSettingsManagerFactory create(
      ConfigurationManagerModule module) {
    return new ConfigurationManagerModule_ProvideAppSettingsManagerFactory(module);
  }

  public static AppSettingsManager provideAppSettingsManager(ConfigurationManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsManager());
  }
}
