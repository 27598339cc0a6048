/*
 * Gives Dagger the view model's key string by delegating to KeyModule.provide, and fails on a null
 * result. It uses one shared factory instance.
 */
package ru.velrefen.modern.ui.screens.webview_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebViewScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder makes the instance only on first access, once.
   */
  private static final class InstanceHolder {
    private static final WebViewScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
