/*
 * Registers MeterListScreenViewModel for Hilt view model lookup. KeyModule contributes the class
 * name to the key set, and BindsModule binds the view model into the ViewModel map under that same
 * name.
 */
package ru.velrefen.modern.ui.screens.meters.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeterListScreenViewModel_HiltModules {
  private MeterListScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.meters.list.MeterListScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.meters.list.MeterListScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MeterListScreenViewModel vm);
  }
}
