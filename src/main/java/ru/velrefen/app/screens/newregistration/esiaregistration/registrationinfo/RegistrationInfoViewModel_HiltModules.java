/*
 * Registers RegistrationInfoViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into the ViewModel map under its fully qualified class name, and KeyModule adds that same name
 * to the key set.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegistrationInfoViewModel_HiltModules {
  private RegistrationInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo.RegistrationInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on binds above, because both name the same view model
      // in the map and in the key set.
      return "ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo.RegistrationInfoViewModel";
    }
  }
}
