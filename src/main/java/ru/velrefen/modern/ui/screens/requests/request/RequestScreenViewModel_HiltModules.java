/*
 * Registers RequestScreenViewModel with Hilt's view model lookup. KeyModule adds the fully
 * qualified class name to the key set, and BindsModule maps that same name to the view model
 * binding. Both module classes have private constructors because their methods are static or
 * abstract, so no instance is needed.
 */
package ru.velrefen.modern.ui.screens.requests.request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RequestScreenViewModel_HiltModules {
  private RequestScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the @StringKey below exactly for the key and the binding to pair
      // up.
      return "ru.velrefen.modern.ui.screens.requests.request.RequestScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.request.RequestScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RequestScreenViewModel viewModel);
  }
}
