/*
 * Registers MeterChangeNameViewModel for Hilt's view-model lookup. BindsModule puts the view model
 * into the map keyed by its fully qualified class name, and KeyModule adds the same name to the
 * key set. The two strings must stay identical for a lookup by key to find the binding.
 */
package ru.velrefen.app.screens.meters.changename;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeterChangeNameViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules and is never instantiated.
   */
  private MeterChangeNameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.meters.changename.MeterChangeNameViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MeterChangeNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above, character for character.
      return "ru.velrefen.app.screens.meters.changename.MeterChangeNameViewModel";
    }
  }
}
