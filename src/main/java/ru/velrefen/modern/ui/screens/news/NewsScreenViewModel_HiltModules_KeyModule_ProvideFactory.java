/*
 * Hands out the news view model's key string from KeyModule through Dagger's Factory interface,
 * backed by a single shared instance.
 */
package ru.velrefen.modern.ui.screens.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from the @Provides method into an exception instead of
    // a null key.
    return Preconditions.checkNotNullFromProvides(NewsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Loaded on the first create call, giving one lazily built stateless factory.
     */
    private static final NewsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
