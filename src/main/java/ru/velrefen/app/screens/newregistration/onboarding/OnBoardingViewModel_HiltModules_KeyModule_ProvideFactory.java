/*
 * Supplies the String key returned by OnBoardingViewModel_HiltModules.KeyModule.provide as a
 * Factory. get and provide both make that call, and checkNotNullFromProvides throws if the result
 * is null. create returns one shared instance, which InstanceHolder builds on first access.
 */
package ru.velrefen.app.screens.newregistration.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnBoardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
