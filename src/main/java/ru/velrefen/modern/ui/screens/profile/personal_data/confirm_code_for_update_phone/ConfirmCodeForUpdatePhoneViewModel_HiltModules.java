/*
 * Registers ConfirmCodeForUpdatePhoneViewModel with Hilt through two Dagger modules. BindsModule
 * places the view model in the ViewModel map under its fully qualified class name, and KeyModule
 * contributes that same name to the key set.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmCodeForUpdatePhoneViewModel_HiltModules {
  private ConfirmCodeForUpdatePhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * ConfirmCodeForUpdatePhoneViewModel_Factory supplies the instance; this binding only
     * re-exposes it as a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone.ConfirmCodeForUpdatePhoneViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmCodeForUpdatePhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string as the map key above, so the two entries stay paired.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone.ConfirmCodeForUpdatePhoneViewModel";
    }
  }
}
