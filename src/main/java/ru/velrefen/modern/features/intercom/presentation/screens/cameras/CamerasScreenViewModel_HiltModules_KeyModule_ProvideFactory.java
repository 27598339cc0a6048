package ru.velrefen.modern.features.intercom.presentation.screens.cameras;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the KeyModule name string as a Factory<String>; create() always returns one shared
 * instance held lazily by InstanceHolder.
 */
public final class CamerasScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CamerasScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, which a string literal cannot.
    return Preconditions.checkNotNullFromProvides(CamerasScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create() first reads it, and JVM class initialization
   * creates INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final CamerasScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CamerasScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
