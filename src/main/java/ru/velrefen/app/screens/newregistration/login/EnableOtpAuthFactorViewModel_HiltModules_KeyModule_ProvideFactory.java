/*
 * Supplies the EnableOtpAuthFactorViewModel key string as a Dagger Factory of String. It forwards
 * to KeyModule.provide and shares one stateless instance.
 */
package ru.velrefen.app.screens.newregistration.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnableOtpAuthFactorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnableOtpAuthFactorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null, keeping null out of the key set.
    return Preconditions.checkNotNullFromProvides(EnableOtpAuthFactorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single instance is created on the first create call, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final EnableOtpAuthFactorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnableOtpAuthFactorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
