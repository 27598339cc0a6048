/*
 * Supplies the PaymentSettingsScreenViewModel key string to Dagger through one shared Factory that
 * holds no state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder lazily on first access, so every call returns the same
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result. The module returns a constant literal, so
    // this check cannot fail.
    return Preconditions.checkNotNullFromProvides(PaymentSettingsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
