/*
 * Registers NewsDetailsScreenViewModel with Hilt's ViewModel lookup in two matching halves.
 * KeyModule adds the fully qualified class name to the key set, and BindsModule puts the ViewModel
 * into the map under that same string key.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsDetailsScreenViewModel_HiltModules {
  private NewsDetailsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule. Renaming or moving the class means updating both
      // strings.
      return "ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewsDetailsScreenViewModel vm);
  }
}
