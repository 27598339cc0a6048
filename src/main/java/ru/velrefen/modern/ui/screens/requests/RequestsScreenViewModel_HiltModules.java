/*
 * Hooks RequestsScreenViewModel into Hilt's view model lookup. The instance is bound into a
 * ViewModel map, and its fully qualified name is added to the key set.
 */
package ru.velrefen.modern.ui.screens.requests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RequestsScreenViewModel_HiltModules {
  private RequestsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's full name and must equal the string returned by
     * KeyModule.provide().
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.RequestsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RequestsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.requests.RequestsScreenViewModel";
    }
  }
}
