/*
 * Makes NewsScreenViewModel discoverable by Hilt through two Dagger modules. KeyModule puts its
 * fully qualified class name into the key set. BindsModule maps that name to the view model as a
 * ViewModel.
 */
package ru.velrefen.modern.ui.screens.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsScreenViewModel_HiltModules {
  private NewsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.news.NewsScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.news.NewsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewsScreenViewModel vm);
  }
}
