package ru.velrefen.modern.ui.screens.profile.property.newproperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves the KeyModule key string as a Dagger Factory, and create always hands back one shared
 * instance.
 */
public final class NewPropertyScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewPropertyScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(NewPropertyScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built lazily on the first create call, and class initialisation happens only
   * once.
   */
  private static final class InstanceHolder {
    private static final NewPropertyScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewPropertyScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
