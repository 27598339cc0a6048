/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * return that one value, and create() hands back a single shared instance.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmPhoneSecondFactorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmPhoneSecondFactorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() ever returns null, because a
    // @Provides result is not allowed to be null here.
    return Preconditions.checkNotNullFromProvides(ConfirmPhoneSecondFactorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, on the first
   * create() call, and the JVM's class-initialization rules make that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ConfirmPhoneSecondFactorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmPhoneSecondFactorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
