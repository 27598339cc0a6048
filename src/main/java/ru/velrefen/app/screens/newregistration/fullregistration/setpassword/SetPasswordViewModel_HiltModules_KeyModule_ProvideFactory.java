/*
 * Supplies the SetPasswordViewModel key string as a Dagger Factory of String. It delegates to
 * KeyModule.provide and shares one stateless instance.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.setpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(SetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is built on the first call to create, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
