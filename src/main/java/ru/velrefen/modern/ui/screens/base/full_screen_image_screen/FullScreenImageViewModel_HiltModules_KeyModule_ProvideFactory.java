/*
 * Provides KeyModule's class-name string through one shared factory object held in InstanceHolder
 * and created when create is first called. get and the static provide both return
 * KeyModule.provide after a null check.
 */
package ru.velrefen.modern.ui.screens.base.full_screen_image_screen;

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
    return Preconditions.checkNotNullFromProvides(FullScreenImageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FullScreenImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
