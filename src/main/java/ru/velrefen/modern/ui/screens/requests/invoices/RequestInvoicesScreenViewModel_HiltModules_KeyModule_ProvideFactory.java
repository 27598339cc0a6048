/*
 * Supplies the view model's key string to the graph through one shared factory; provide delegates
 * to KeyModule.provide and checks the result for null.
 */
package ru.velrefen.modern.ui.screens.requests.invoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestInvoicesScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestInvoicesScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestInvoicesScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create first runs, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RequestInvoicesScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestInvoicesScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
