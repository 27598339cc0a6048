/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance
 * from a holder class. get() delegates to the static provide(), which throws if the module returns
 * null.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectionDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectionDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only the first time create() reaches it, and the JVM's class-initialization
   * rules build it once.
   */
  private static final class InstanceHolder {
    private static final ConnectionDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectionDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
