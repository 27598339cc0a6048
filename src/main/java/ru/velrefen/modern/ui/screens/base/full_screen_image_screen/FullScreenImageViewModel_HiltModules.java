/*
 * Registers FullScreenImageViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into a map of ViewModel bindings, keyed by its fully qualified class name. KeyModule adds
 * that same name to a set of keys. The two strings have to match for the key to be paired with its
 * binding.
 */
package ru.velrefen.modern.ui.screens.base.full_screen_image_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FullScreenImageViewModel_HiltModules {
  private FullScreenImageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.base.full_screen_image_screen.FullScreenImageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FullScreenImageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.base.full_screen_image_screen.FullScreenImageViewModel";
    }
  }
}
