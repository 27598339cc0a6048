/*
 * Supplies the view model's key string to Dagger: get() delegates to provide(), which reads
 * KeyModule.provide() and passes the result through Preconditions.checkNotNullFromProvides, so a
 * null key fails immediately.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDataScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalDataScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single shared instance lazily on the first create() call,
    // relying on JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PersonalDataScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PersonalDataScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalDataScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
