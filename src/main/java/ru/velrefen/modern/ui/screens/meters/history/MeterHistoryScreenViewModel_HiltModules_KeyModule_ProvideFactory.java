/*
 * Serves the history view model's key string through one shared, stateless factory, with a
 * non-null check on the value.
 */
package ru.velrefen.modern.ui.screens.meters.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeterHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeterHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MeterHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the module method so that a null result raises NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(MeterHistoryScreenViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder delays creating the single instance until create() first reads it.
  private static final class InstanceHolder {
    private static final MeterHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
