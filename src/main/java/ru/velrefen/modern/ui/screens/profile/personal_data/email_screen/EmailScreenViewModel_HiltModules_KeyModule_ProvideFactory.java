/*
 * Exposes EmailScreenViewModel's key string as a Dagger Factory. get() calls provide(), which
 * takes KeyModule.provide() and fails fast through checkNotNullFromProvides if it returns null.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmailScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one lazily created holder instance is shared by all create()
    // calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmailScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EmailScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
