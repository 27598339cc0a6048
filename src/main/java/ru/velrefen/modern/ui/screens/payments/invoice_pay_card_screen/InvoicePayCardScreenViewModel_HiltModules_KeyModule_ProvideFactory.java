/*
 * Exposes the KeyModule key-set string as a Factory through one shared, stateless instance.
 * InstanceHolder creates that instance on the first create call, because the nested class is
 * initialized only then.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoicePayCardScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvoicePayCardScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide ever returns null, which
    // keeps null out of the key set.
    return Preconditions.checkNotNullFromProvides(InvoicePayCardScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InvoicePayCardScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoicePayCardScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
