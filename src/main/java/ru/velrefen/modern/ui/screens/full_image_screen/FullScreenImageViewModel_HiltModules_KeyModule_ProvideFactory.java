/*
 * Wraps KeyModule's view-model name in a Dagger Factory; one factory instance is shared, created
 * on first use through the nested holder class.
 */
package ru.velrefen.modern.ui.screens.full_image_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullScreenImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullScreenImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so consumers of the key set never receive a
    // null entry.
    return Preconditions.checkNotNullFromProvides(FullScreenImageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FullScreenImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
