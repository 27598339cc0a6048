/*
 * Hands the key string for ConfirmCodeForUpdatePhoneViewModel to Dagger. Both get() and the static
 * provide() route through KeyModule.provide(), and checkNotNullFromProvides rejects a null result.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmCodeForUpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmCodeForUpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create() call returns the same instance, which is built once when InstanceHolder is
    // first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmCodeForUpdatePhoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConfirmCodeForUpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmCodeForUpdatePhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
