/*
 * Dagger factory for the MeterInputViewModel key string. Both get() and the static provide()
 * return KeyModule.provide() after a non-null check, and create() hands out one shared instance.
 */
package ru.velrefen.app.screens.meters.input;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeterInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeterInputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class, so the shared instance is created only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final MeterInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
