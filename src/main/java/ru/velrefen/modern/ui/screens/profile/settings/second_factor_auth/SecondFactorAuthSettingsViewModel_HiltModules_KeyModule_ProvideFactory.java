/*
 * A Dagger Factory that returns the second-factor settings view-model key from KeyModule.provide
 * and uses checkNotNullFromProvides to throw if the value is null.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondFactorAuthSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecondFactorAuthSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SecondFactorAuthSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized by the JVM only when create() first reads INSTANCE, which
   * gives one shared factory created lazily.
   */
  private static final class InstanceHolder {
    private static final SecondFactorAuthSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondFactorAuthSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
