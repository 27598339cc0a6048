/*
 * Gives Dagger the Payments ViewModel key string through a single shared factory object obtained
 * from create().
 */
package ru.velrefen.modern.ui.screens.payments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the key in checkNotNullFromProvides, which throws only on a null result. A constant
    // string always passes through.
    return Preconditions.checkNotNullFromProvides(PaymentsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create() accesses InstanceHolder. Class initialization makes that
     * one-time creation thread-safe.
     */
    private static final PaymentsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
