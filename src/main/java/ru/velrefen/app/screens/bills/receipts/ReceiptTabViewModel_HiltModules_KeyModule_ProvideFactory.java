/*
 * Supplies the ReceiptTabViewModel key string from KeyModule. create returns one shared instance
 * held in a nested class, and provide throws an exception if the module's method returns null.
 */
package ru.velrefen.app.screens.bills.receipts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReceiptTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReceiptTabViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Its instance is built the first time create touches this class, giving lazy, one-time
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final ReceiptTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
