/*
 * Exposes the KeyModule key-set string as a Factory through one shared, stateless instance, which
 * InstanceHolder creates only when create is first called.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wrapping the call in checkNotNullFromProvides turns a null key into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PayScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PayScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
