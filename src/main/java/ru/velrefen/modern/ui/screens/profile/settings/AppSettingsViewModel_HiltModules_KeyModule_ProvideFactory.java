/*
 * Exposes the AppSettingsViewModel key string from KeyModule as a Dagger Factory. create() returns
 * one shared instance held in a nested holder class, and provide() wraps the module's value in
 * Dagger's non-null check.
 */
package ru.velrefen.modern.ui.screens.profile.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this class on first use of INSTANCE makes the single factory instance lazy, and the
   * JVM initializes it only once.
   */
  private static final class InstanceHolder {
    private static final AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
