/*
 * Supplies the LoginPasswordViewModel key string as a Dagger Factory of String. It delegates to
 * KeyModule.provide and reuses one stateless instance.
 */
package ru.velrefen.app.screens.newregistration.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null, so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(LoginPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built on first access through create, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LoginPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
