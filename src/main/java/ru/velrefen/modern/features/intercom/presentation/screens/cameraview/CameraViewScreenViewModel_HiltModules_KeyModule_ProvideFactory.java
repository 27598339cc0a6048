package ru.velrefen.modern.features.intercom.presentation.screens.cameraview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves the KeyModule name string as a Factory<String>; create() always hands back the single
 * instance kept in InstanceHolder.
 */
public final class CameraViewScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CameraViewScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result, which the constant string returned here
    // never is.
    return Preconditions.checkNotNullFromProvides(CameraViewScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create() first touches this holder class, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CameraViewScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraViewScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
