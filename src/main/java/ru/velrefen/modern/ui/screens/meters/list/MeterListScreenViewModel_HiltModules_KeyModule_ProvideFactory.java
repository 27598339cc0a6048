/*
 * Serves the meter list view model's key string from KeyModule through Dagger's Factory interface,
 * with one lazily created shared instance.
 */
package ru.velrefen.modern.ui.screens.meters.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterListScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeterListScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide would make checkNotNullFromProvides throw, so callers
    // always receive a key.
    return Preconditions.checkNotNullFromProvides(MeterListScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched by create, so the factory exists once and only
     * if needed.
     */
    private static final MeterListScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterListScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
