/*
 * Wraps KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * view model's key string, and create() hands out one shared instance that holds no state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewKppRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<
    String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewKppRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null; that method returns a
    // constant literal.
    return Preconditions.checkNotNullFromProvides(NewKppRequestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized by the JVM only on first access from create(), which gives
     * lazy, thread-safe creation of the single instance.
     */
    private static final NewKppRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewKppRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
