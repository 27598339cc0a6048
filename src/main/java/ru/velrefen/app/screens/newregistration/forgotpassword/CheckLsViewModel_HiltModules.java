/*
 * Registers CheckLsViewModel with Hilt's view-model lookup. BindsModule maps the instance under
 * its class-name key, and KeyModule contributes that same name to the key set.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckLsViewModel_HiltModules {
  private CheckLsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.forgotpassword.CheckLsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CheckLsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey on binds above character for character, because both
      // identify the same view model.
      return "ru.velrefen.app.screens.newregistration.forgotpassword.CheckLsViewModel";
    }
  }
}
