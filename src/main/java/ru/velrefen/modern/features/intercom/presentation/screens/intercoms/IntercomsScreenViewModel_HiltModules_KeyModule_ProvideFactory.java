/*
 * Supplies the intercoms view model key as a Dagger Factory. It delegates to KeyModule.provide and
 * rejects a null result through Preconditions.checkNotNullFromProvides. Being stateless, create
 * always returns the single instance built when the nested holder class is first touched.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntercomsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntercomsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntercomsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntercomsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntercomsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
