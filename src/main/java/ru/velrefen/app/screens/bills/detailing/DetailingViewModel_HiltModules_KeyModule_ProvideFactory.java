/*
 * Dagger factory for the key string from DetailingViewModel_HiltModules.KeyModule; it holds no
 * state, so create hands out one shared instance.
 */
package ru.velrefen.app.screens.bills.detailing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(DetailingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the shared instance lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final DetailingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
