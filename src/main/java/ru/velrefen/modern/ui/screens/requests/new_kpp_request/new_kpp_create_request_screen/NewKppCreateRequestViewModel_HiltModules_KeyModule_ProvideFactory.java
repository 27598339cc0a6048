/*
 * Exposes the key string of NewKppCreateRequestViewModel as a Factory<String>. get() delegates to
 * the static provide(), and create() always returns the same holder-initialized instance.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewKppCreateRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewKppCreateRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes KeyModule's constant through Dagger's non-null check, which throws if a null value is
    // ever returned.
    return Preconditions.checkNotNullFromProvides(NewKppCreateRequestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, so the instance exists only after create() is
     * first called, and JVM class initialization makes that thread-safe.
     */
    private static final NewKppCreateRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewKppCreateRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
