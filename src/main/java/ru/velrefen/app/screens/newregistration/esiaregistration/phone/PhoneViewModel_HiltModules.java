/*
 * Registers PhoneViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * binds the concrete view model as a ViewModel into a map keyed by its fully qualified class name.
 * KeyModule adds the identical string to the Hilt key set, pairing the two entries.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.phone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhoneViewModel_HiltModules {
  private PhoneViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.esiaregistration.phone.PhoneViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.esiaregistration.phone.PhoneViewModel";
    }
  }
}
