/*
 * Dagger factory supplying the String key from
 * ProfileScreenViewModel_HiltModules.KeyModule.provide(); get() and the static provide() return
 * it, and create() hands out one shared instance.
 */
package ru.velrefen.modern.ui.screens.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so no caller receives
    // null.
    return Preconditions.checkNotNullFromProvides(ProfileScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first read of INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
