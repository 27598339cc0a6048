/*
 * Supplies the incoming-call view model key as a Dagger Factory. It delegates to KeyModule.provide
 * and rejects a null result through Preconditions.checkNotNullFromProvides. The factory holds no
 * state, so create always returns one shared instance, built when the nested holder class is first
 * touched.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomingCallScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IncomingCallScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IncomingCallScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IncomingCallScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncomingCallScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
