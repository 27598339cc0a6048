/*
 * Adds ConfirmSecondFactorViewModel to Hilt's view model map and key set. Both modules use the
 * class's full name as the key, so the binding can be looked up by that name.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmSecondFactorViewModel_HiltModules {
  private ConfirmSecondFactorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmSecondFactorViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmSecondFactorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmSecondFactorViewModel";
    }
  }
}
