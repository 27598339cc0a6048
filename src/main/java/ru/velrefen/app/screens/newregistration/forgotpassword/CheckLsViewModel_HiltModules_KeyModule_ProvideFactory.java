/*
 * Exposes the CheckLsViewModel key string as a Dagger Factory that forwards to KeyModule.provide.
 * One shared instance is created lazily by the holder class.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckLsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckLsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception if the provided string is null.
    return Preconditions.checkNotNullFromProvides(CheckLsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CheckLsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckLsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
