/*
 * Registers WebViewScreenViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule maps that string to the instance as a ViewModel, and KeyModule contributes the
 * same string to the key set.
 */
package ru.velrefen.modern.ui.screens.webview_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebViewScreenViewModel_HiltModules {
  private WebViewScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WebViewScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay identical to the @StringKey string above, or the key set and the map would
      // not line up.
      return "ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenViewModel";
    }
  }
}
