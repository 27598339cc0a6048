/*
 * Supplies the YourAddressViewModel key string as a Dagger Factory of String. It forwards to
 * KeyModule.provide and shares one stateless instance.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.youraddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YourAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YourAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null key cannot enter the set.
    return Preconditions.checkNotNullFromProvides(YourAddressViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created on the first create call, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final YourAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YourAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
