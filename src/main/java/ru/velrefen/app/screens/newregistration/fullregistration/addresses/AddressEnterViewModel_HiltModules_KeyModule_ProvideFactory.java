/*
 * Supplies the AddressEnterViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. One stateless instance is shared through a holder class that loads lazily.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressEnterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressEnterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(AddressEnterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddressEnterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressEnterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
