/*
 * Presents the RequestsScreenViewModel key string as a Factory<String>. It delegates to KeyModule
 * and shares a single factory instance.
 */
package ru.velrefen.modern.ui.screens.requests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() yields null.
    return Preconditions.checkNotNullFromProvides(RequestsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized.
     */
    private static final RequestsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
