/*
 * Wraps KeyModule.provide() as a Factory<String> so the key can enter Hilt's key set. create()
 * always returns the single lazily built instance.
 */
package ru.velrefen.modern.ui.screens.requests.revision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RevisionScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RevisionScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the key method ever returns null.
    return Preconditions.checkNotNullFromProvides(RevisionScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RevisionScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RevisionScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
