/*
 * Registers AppSettingsViewModel with Hilt's ViewModel lookup. BindsModule binds it into the
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to the
 * key set. The two literals must remain identical so the key set names the bound map entry.
 */
package ru.velrefen.modern.ui.screens.profile.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppSettingsViewModel_HiltModules {
  private AppSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.settings.AppSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AppSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.profile.settings.AppSettingsViewModel";
    }
  }
}
