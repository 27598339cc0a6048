/*
 * Supplies the DocumentsScreenViewModel key string from KeyModule.provide to the dependency graph,
 * with a not-null check on the result.
 */
package ru.velrefen.modern.ui.screens.profile.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DocumentsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DocumentsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared instance, which works because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DocumentsScreenViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the JVM creates INSTANCE once, thread-safely, when this class is first loaded.
  private static final class InstanceHolder {
    private static final DocumentsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
