package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get and provide both return the KeyModule string after a not-null check, and create always
 * returns one shared instance.
 */
public final class PhoneNumberScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhoneNumberScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so null never reaches
    // the key set.
    return Preconditions.checkNotNullFromProvides(PhoneNumberScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the single instance when create first touches it, and class initialisation
   * runs only once even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final PhoneNumberScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
