/*
 * A Dagger Factory that supplies the view-model key string from KeyModule.provide and rejects a
 * null result through checkNotNullFromProvides.
 */
package ru.velrefen.modern.ui.screens.profile.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppSettingsScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the one shared factory until create() first reads INSTANCE,
   * because the JVM initializes the class lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
