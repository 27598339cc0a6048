/*
 * Supplies the String key from ServicesViewModel_HiltModules.KeyModule.provide(). get() and the
 * static provide() both call it anew, and checkNotNullFromProvides fails if it returns null.
 */
package ru.velrefen.modern.ui.screens.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServicesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single instance is built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final ServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
