/*
 * Wraps KeyModule.provide as a Dagger Factory for its key string and rejects a null result through
 * checkNotNullFromProvides.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoPaymentSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the single stateless instance in InstanceHolder. The JVM creates that instance
   * the first time the holder class is initialised.
   */
  public static AutoPaymentSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AutoPaymentSettingsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AutoPaymentSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoPaymentSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
