/*
 * Registers UserFullNameScreenViewModel with Hilt under its fully qualified class name. KeyModule
 * adds the name to the key set, and BindsModule maps the same name to the view model.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserFullNameScreenViewModel_HiltModules {
  private UserFullNameScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the @StringKey value in BindsModule exactly, since both entries stand for the
      // same view model.
      return "ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserFullNameScreenViewModel vm);
  }
}
