/*
 * Exposes the ConfirmCodeViewModel key string from KeyModule.provide through Dagger's Factory
 * interface, using one shared factory. create() returns the lazily built singleton in
 * InstanceHolder. provide() checks the module's result with checkNotNullFromProvides, which throws
 * on null.
 */
package ru.velrefen.app.screens.newregistration.confirmcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
