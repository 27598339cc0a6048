/*
 * Registers ConfirmCodeViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule binds the concrete view model as a ViewModel into a map under its fully qualified
 * class name. KeyModule contributes that same string to the Hilt key set, so each set entry
 * matches exactly one map entry.
 */
package ru.velrefen.app.screens.newregistration.confirmcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmCodeViewModel_HiltModules {
  private ConfirmCodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmCodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeViewModel";
    }
  }
}
