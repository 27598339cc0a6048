/*
 * Ties PersonalDataFullViewModel into Hilt's view-model map with two Dagger modules. BindsModule
 * binds the instance as a ViewModel entry keyed by the class's full name, and KeyModule adds the
 * same string to the key set.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonalDataFullViewModel_HiltModules {
  private PersonalDataFullViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalDataFullViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, because the key set and the map are
      // matched by this string.
      return "ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullViewModel";
    }
  }
}
