/*
 * Exposes KeyModule's view model key string through Dagger's Factory interface, using one shared,
 * stateless instance.
 */
package ru.velrefen.modern.ui.screens.meters.input;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterInputScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeterInputScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so get never hands out
    // a null key.
    return Preconditions.checkNotNullFromProvides(MeterInputScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create first reads it, which gives lazy, single creation
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MeterInputScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterInputScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
