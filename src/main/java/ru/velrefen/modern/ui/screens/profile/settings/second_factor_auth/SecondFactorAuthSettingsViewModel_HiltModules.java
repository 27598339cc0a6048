/*
 * Registers SecondFactorAuthSettingsViewModel with Hilt's view-model lookup through two modules.
 * BindsModule puts the injected instance into a ViewModel map keyed by its fully qualified class
 * name. KeyModule adds that name to the HiltViewModelMap key set.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecondFactorAuthSettingsViewModel_HiltModules {
  private SecondFactorAuthSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SecondFactorAuthSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds; the key set and the map are looked up by
      // this same string, so the two must change together.
      return "ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsViewModel";
    }
  }
}
