/*
 * Provides the ReceiptsScreenViewModel key string as a Factory through a single, lazily created
 * instance.
 */
package ru.velrefen.modern.ui.screens.payments.receipts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReceiptsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The wrapped method returns a constant literal, so this check never fails; it would throw
    // NullPointerException only if that method returned null.
    return Preconditions.checkNotNullFromProvides(ReceiptsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReceiptsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
