/*
 * Supplies the QrScanScreenViewModel key string as a Factory, shared through one lazily created
 * instance.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrScanScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QrScanScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // KeyModule.provide returns a literal that is never null, so this check always passes; a null
    // would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(QrScanScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QrScanScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrScanScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
