/*
 * Registers EnableTotpFactorViewModel with Hilt's view-model lookup. BindsModule adds the injected
 * instance to a ViewModel map keyed by the fully qualified class name. KeyModule adds the same
 * name to the HiltViewModelMap key set, so both entries line up.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnableTotpFactorViewModel_HiltModules {
  private EnableTotpFactorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EnableTotpFactorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey on BindsModule.binds exactly; renaming or moving the class
      // means changing both strings together.
      return "ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorViewModel";
    }
  }
}
