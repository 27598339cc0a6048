/*
 * Dagger factory for the MeterHistoryViewModel key string. Both get() and the static provide()
 * return KeyModule.provide() after a non-null check, and create() hands out one shared instance.
 */
package ru.velrefen.app.screens.meters.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeterHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeterHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class, so the shared instance is created only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final MeterHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
