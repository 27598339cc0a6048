/*
 * Registers ConfirmPhoneSecondFactorViewModel with Hilt's view model lookup. BindsModule puts the
 * injected instance into a ViewModel map under the class's full name, and KeyModule adds that same
 * name to the Hilt key set.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmPhoneSecondFactorViewModel_HiltModules {
  private ConfirmPhoneSecondFactorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must match KeyModule.provide() character for character; otherwise the map
     * entry and the key set refer to different keys.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmPhoneSecondFactorViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmPhoneSecondFactorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmPhoneSecondFactorViewModel";
    }
  }
}
