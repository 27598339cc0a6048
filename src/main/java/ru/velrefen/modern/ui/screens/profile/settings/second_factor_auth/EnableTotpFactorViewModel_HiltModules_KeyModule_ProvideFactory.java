/*
 * A Dagger Factory that serves the TOTP view-model key string from KeyModule.provide and throws
 * through checkNotNullFromProvides if that value is null.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnableTotpFactorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnableTotpFactorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnableTotpFactorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first create() call, and every later call
   * returns that same object.
   */
  private static final class InstanceHolder {
    private static final EnableTotpFactorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnableTotpFactorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
