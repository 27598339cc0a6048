/*
 * Exposes the PhoneViewModel key string from KeyModule.provide through Dagger's Factory interface,
 * using one shared factory. create() returns the singleton in InstanceHolder. provide() passes the
 * module's result through checkNotNullFromProvides, which throws if it is null.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
