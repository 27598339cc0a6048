/*
 * Exposes the QrScanPaymentScreenViewModel key string through the Factory interface, using one
 * shared instance.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrScanPaymentScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QrScanPaymentScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on first access, so the single instance is created lazily and every
    // create() call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QrScanPaymentScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QrScanPaymentScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrScanPaymentScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
