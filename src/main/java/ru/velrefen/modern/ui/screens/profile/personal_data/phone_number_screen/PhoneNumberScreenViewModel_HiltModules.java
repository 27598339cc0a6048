/*
 * Registers PhoneNumberScreenViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the class's fully qualified name. KeyModule adds that name to the key set, and
 * BindsModule puts the view model into the map under the same name.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhoneNumberScreenViewModel_HiltModules {
  private PhoneNumberScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey string in BindsModule below, since both entries describe the
      // same view model.
      return "ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen.PhoneNumberScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen.PhoneNumberScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneNumberScreenViewModel vm);
  }
}
