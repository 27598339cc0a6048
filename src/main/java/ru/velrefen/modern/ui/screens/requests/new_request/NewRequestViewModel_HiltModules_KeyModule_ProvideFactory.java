/*
 * Supplies NewRequestViewModel's key string to the graph. create hands out the same lazily made
 * instance every time, and get returns KeyModule's key after a null check.
 */
package ru.velrefen.modern.ui.screens.requests.new_request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewRequestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
