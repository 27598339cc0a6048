/*
 * Gives Dagger the News details ViewModel key through one shared factory object returned by
 * create().
 */
package ru.velrefen.modern.ui.screens.news.newsdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key method returns null. For a string literal, it
    // passes the value through unchanged.
    return Preconditions.checkNotNullFromProvides(NewsDetailsScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create() touches InstanceHolder, and JVM class initialization makes
     * that thread-safe.
     */
    private static final NewsDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsDetailsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
