/*
 * Supplies SetEmailViewModel's key string through the Factory interface. One shared instance lives
 * in a nested holder class, which the JVM initialises lazily on the first create call.
 */
package ru.velrefen.app.screens.newregistration.reregistration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SetEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null. That method returns a string literal, so the check
    // passes.
    return Preconditions.checkNotNullFromProvides(SetEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
