/*
 * Exposes KeyModule's key string to the graph through one shared factory instance; get and provide
 * return the same literal each time.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen;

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
    // checkNotNullFromProvides throws if a @Provides method returns null, which the literal
    // returned by KeyModule.provide rules out.
    return Preconditions.checkNotNullFromProvides(NewKppCreateRequestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewKppCreateRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewKppCreateRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
