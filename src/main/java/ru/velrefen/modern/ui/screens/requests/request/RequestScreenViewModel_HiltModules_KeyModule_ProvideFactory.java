/*
 * Exposes KeyModule.provide() as a Factory<String>, so the key string can join Hilt's key set.
 * create() returns the one instance that InstanceHolder builds lazily.
 */
package ru.velrefen.modern.ui.screens.requests.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the key method returns null.
    return Preconditions.checkNotNullFromProvides(RequestScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RequestScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
