/*
 * Supplies the calls-history view model key as a Dagger Factory. It delegates to KeyModule.provide
 * and rejects a null result through Preconditions.checkNotNullFromProvides. The factory holds no
 * state, so create always returns one shared instance, built when the nested holder class is first
 * touched.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallsHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallsHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallsHistoryScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CallsHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallsHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
