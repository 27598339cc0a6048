/*
 * Registers YourAddressViewModel with Hilt's view model lookup. BindsModule adds the instance to a
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * key set. Private constructors stop the holder and modules from being created.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.youraddress;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class YourAddressViewModel_HiltModules {
  private YourAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to match both the class's fully qualified name and the KeyModule string; a
     * rename or package move must update both.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.fullregistration.youraddress.YourAddressViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(YourAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static method, so no module instance is needed to call it.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.fullregistration.youraddress.YourAddressViewModel";
    }
  }
}
