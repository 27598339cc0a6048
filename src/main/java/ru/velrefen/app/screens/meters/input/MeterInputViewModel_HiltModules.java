/*
 * Registers MeterInputViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule maps that same name to the view-model instance.
 * The two strings must stay identical, or the key will not find its binding.
 */
package ru.velrefen.app.screens.meters.input;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeterInputViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private MeterInputViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.meters.input.MeterInputViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.meters.input.MeterInputViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MeterInputViewModel vm);
  }
}
