/*
 * Makes PersonalDataViewModel reachable through Hilt's view-model lookup. BindsModule puts the
 * instance into a ViewModel map under the class's full name, and KeyModule contributes that same
 * name to the key set.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonalDataViewModel_HiltModules {
  private PersonalDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.fullregistration.personalData.PersonalDataViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey on BindsModule.binds; a mismatch separates the key
      // from its map entry.
      return "ru.velrefen.app.screens.newregistration.fullregistration.personalData.PersonalDataViewModel";
    }
  }
}
