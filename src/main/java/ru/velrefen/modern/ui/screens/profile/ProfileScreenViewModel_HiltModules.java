/*
 * Registers ProfileScreenViewModel for Hilt's view model lookup. KeyModule adds the class name to
 * the key set, and BindsModule maps that same name to the view model, so both strings must stay
 * identical.
 */
package ru.velrefen.modern.ui.screens.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileScreenViewModel_HiltModules {
  private ProfileScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the class's fully qualified name. If the class moves or is renamed, change this
      // string and the StringKey below together.
      return "ru.velrefen.modern.ui.screens.profile.ProfileScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.ProfileScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileScreenViewModel vm);
  }
}
