/*
 * Registers NewRequestViewModel with Hilt's view-model map. KeyModule adds its class name to the
 * key set, and BindsModule maps that same name to the view model.
 */
package ru.velrefen.modern.ui.screens.requests.new_request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewRequestViewModel_HiltModules {
  private NewRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the @StringKey below and the class's qualified name, so all three must change
      // together if the class moves.
      return "ru.velrefen.modern.ui.screens.requests.new_request.NewRequestViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.new_request.NewRequestViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewRequestViewModel vm);
  }
}
