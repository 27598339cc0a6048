/*
 * Hooks VelrefenAppReviewViewModel into Hilt's view-model map. One module adds the class name
 * string to a key set, and the other binds the view model into a map under that same string.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VelrefenAppReviewViewModel_HiltModules {
  private VelrefenAppReviewViewModel_HiltModules() {
  }

  /**
   * Adds the qualified class name of VelrefenAppReviewViewModel to the key set; it must stay
   * identical to the map key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.requests.new_request.components.VelrefenAppReviewViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.new_request.components.VelrefenAppReviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VelrefenAppReviewViewModel vm);
  }
}
