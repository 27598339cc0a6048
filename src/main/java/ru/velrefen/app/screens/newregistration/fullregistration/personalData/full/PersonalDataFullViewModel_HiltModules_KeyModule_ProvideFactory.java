/*
 * Presents KeyModule.provide() as a Dagger Factory of String. create() hands out one shared
 * instance held in a nested holder. get() forwards to the static provide(), which runs a null
 * check that throws if the module gives null.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDataFullViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalDataFullViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PersonalDataFullViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized when create() first touches InstanceHolder, so the single instance is created
     * lazily and only once.
     */
    private static final PersonalDataFullViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalDataFullViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
