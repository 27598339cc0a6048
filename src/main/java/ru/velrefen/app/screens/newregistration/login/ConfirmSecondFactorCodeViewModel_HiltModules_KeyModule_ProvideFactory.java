/*
 * Supplies the ConfirmSecondFactorCodeViewModel key string as a Dagger Factory of String. It
 * delegates to KeyModule.provide and reuses one stateless instance.
 */
package ru.velrefen.app.screens.newregistration.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmSecondFactorCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmSecondFactorCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result, so the key set never receives null.
    return Preconditions.checkNotNullFromProvides(ConfirmSecondFactorCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when create is first called, and class initialization
   * guarantees that happens once across threads.
   */
  private static final class InstanceHolder {
    private static final ConfirmSecondFactorCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmSecondFactorCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
