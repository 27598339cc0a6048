/*
 * Supplies RequestConnectionViewModel's key string through the Factory interface. One shared
 * instance lives in a nested holder class, which the JVM initialises on the first create call.
 */
package ru.velrefen.app.screens.newregistration.requestConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RequestConnectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestConnectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. Here that method returns
    // a string literal, so the check passes.
    return Preconditions.checkNotNullFromProvides(RequestConnectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RequestConnectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestConnectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
