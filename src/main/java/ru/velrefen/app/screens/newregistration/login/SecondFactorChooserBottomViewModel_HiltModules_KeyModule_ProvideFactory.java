/*
 * Supplies the SecondFactorChooserBottomViewModel key string as a Dagger Factory of String. It
 * delegates to KeyModule.provide and shares one stateless instance.
 */
package ru.velrefen.app.screens.newregistration.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondFactorChooserBottomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecondFactorChooserBottomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so the key set never
    // holds null.
    return Preconditions.checkNotNullFromProvides(SecondFactorChooserBottomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and class initialization ensures
   * only one is built even across threads.
   */
  private static final class InstanceHolder {
    private static final SecondFactorChooserBottomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondFactorChooserBottomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
