/*
 * Supplies the PaymentInfoScreenViewModel key string to Dagger through one shared, stateless
 * Factory instance.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder on first access, so every call returns the same single
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null. The module returns a constant
    // literal, so this check never fails.
    return Preconditions.checkNotNullFromProvides(PaymentInfoScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
