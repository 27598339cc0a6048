/*
 * Registers CityAddressChooserViewModel with Hilt's view-model lookup. BindsModule maps the
 * instance under its fully qualified class name, and KeyModule contributes that same name to the
 * key set.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CityAddressChooserViewModel_HiltModules {
  private CityAddressChooserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.fullregistration.addresses.CityAddressChooserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CityAddressChooserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey on binds above exactly, because both strings refer to the
      // same view model.
      return "ru.velrefen.app.screens.newregistration.fullregistration.addresses.CityAddressChooserViewModel";
    }
  }
}
