/*
 * Registers AddressEnterViewModel with Hilt's view-model lookup. BindsModule places the instance
 * in the ViewModel map under its fully qualified class name, and KeyModule adds that name to the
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

public final class AddressEnterViewModel_HiltModules {
  private AddressEnterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.fullregistration.addresses.AddressEnterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddressEnterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey on binds above, because the map entry and the key-set entry
      // describe one view model.
      return "ru.velrefen.app.screens.newregistration.fullregistration.addresses.AddressEnterViewModel";
    }
  }
}
