/*
 * Exposes the DocumentsViewModel key string from KeyModule as a Dagger Factory. provide() passes
 * the module's value through Dagger's non-null check, so a null would fail at this point instead
 * of entering the key set.
 */
package ru.velrefen.modern.ui.screens.profile.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DocumentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DocumentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized on first access, so create() lazily builds one shared
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DocumentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
