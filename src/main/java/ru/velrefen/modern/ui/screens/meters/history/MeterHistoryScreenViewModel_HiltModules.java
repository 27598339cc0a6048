/*
 * Registers MeterHistoryScreenViewModel with Hilt's view model lookup, adding it to a ViewModel
 * map under its fully qualified class name and putting that same name into the matching key set.
 */
package ru.velrefen.modern.ui.screens.meters.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeterHistoryScreenViewModel_HiltModules {
  private MeterHistoryScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.meters.history.MeterHistoryScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MeterHistoryScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal used as the map key in BindsModule; if the two strings differ, the
     * map entry and the key set no longer refer to the same view model.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.meters.history.MeterHistoryScreenViewModel";
    }
  }
}
