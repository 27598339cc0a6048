/*
 * Supplies the RegistrationInfoViewModel key string as a Dagger Factory. It forwards to
 * KeyModule.provide, and one stateless instance is shared through a holder class that loads
 * lazily.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo;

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
    // Throws if KeyModule.provide returns null, since a @Provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(RegistrationInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegistrationInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
