/*
 * Registers HouseInfoScreenViewModel with Hilt's view-model lookup. BindsModule binds it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to the key
 * set.
 */
package ru.velrefen.modern.ui.screens.house_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HouseInfoScreenViewModel_HiltModules {
  private HouseInfoScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must stay identical to the string returned by KeyModule.provide(), since both entries
     * identify the same view model by this name.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HouseInfoScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenViewModel";
    }
  }
}
