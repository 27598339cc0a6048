/*
 * Exposes the SelectingAddressViewModel key string from KeyModule.provide through Dagger's Factory
 * interface, using one shared factory instance. create() returns the singleton held in
 * InstanceHolder. provide() passes the module's result through checkNotNullFromProvides, which
 * throws if the module returns null.
 */
package ru.velrefen.app.screens.newregistration.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectingAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectingAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create() first reads it, and JVM class
   * initialization builds it once.
   */
  private static final class InstanceHolder {
    private static final SelectingAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
