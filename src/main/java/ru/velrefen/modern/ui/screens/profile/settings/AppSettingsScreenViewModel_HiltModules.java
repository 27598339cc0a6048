/*
 * Registers AppSettingsScreenViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the injected instance into a ViewModel map under its fully qualified class
 * name. KeyModule adds that same name to the HiltViewModelMap key set.
 */
package ru.velrefen.modern.ui.screens.profile.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppSettingsScreenViewModel_HiltModules {
  private AppSettingsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AppSettingsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds character for character, so that the key-set
      // entry and the map entry refer to the same view model.
      return "ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenViewModel";
    }
  }
}
