/*
 * Exposes the CityAddressChooserViewModel key string as a Dagger Factory that forwards to
 * KeyModule.provide. A single stateless instance is held by a holder class that loads lazily.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityAddressChooserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CityAddressChooserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception instead of returning null if KeyModule.provide ever yields null.
    return Preconditions.checkNotNullFromProvides(CityAddressChooserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CityAddressChooserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CityAddressChooserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
