/*
 * Wraps KeyModule.provide() as a Factory<String>. All callers of create() receive the same lazily
 * created instance.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmSecondFactorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmSecondFactorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide() would trigger an exception at this point rather than
    // be passed on.
    return Preconditions.checkNotNullFromProvides(ConfirmSecondFactorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final ConfirmSecondFactorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmSecondFactorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
