/*
 * Serves KeyModule.provide's key string as a Dagger Factory. Through checkNotNullFromProvides, a
 * null value makes provide() fail instead of being returned.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptReceiptsSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the one shared instance from InstanceHolder. The JVM builds it lazily and
   * thread-safely when the holder class is first initialised.
   */
  public static ReceiptReceiptsSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReceiptReceiptsSettingsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReceiptReceiptsSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptReceiptsSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
