/*
 * Turns KeyModule's class-name string into a Dagger Factory of String. create() returns one shared
 * instance kept in a holder class. get() and the static provide() both yield the string after a
 * null check that throws if it is null.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegistrationInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegistrationInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built only on first access through create(). The JVM's class-initialization rules make this
     * instance unique and lazy.
     */
    private static final RegistrationInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
