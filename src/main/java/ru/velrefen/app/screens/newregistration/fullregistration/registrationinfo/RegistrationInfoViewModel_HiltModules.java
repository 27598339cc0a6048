/*
 * Registers RegistrationInfoViewModel with Hilt's view-model lookup using two Dagger modules.
 * BindsModule places the instance in a ViewModel map under the class's full name, and KeyModule
 * adds the identical name to the key set.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo;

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
    @StringKey("ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoViewModel")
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
      // Has to equal the @StringKey on BindsModule.binds character for character, so moving or
      // renaming the class means changing both.
      return "ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoViewModel";
    }
  }
}
