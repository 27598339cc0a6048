/*
 * Registers PersonalDataScreenViewModel with Hilt's view model machinery through two Dagger
 * modules. BindsModule puts it into the ViewModel map keyed by its fully qualified class name, and
 * KeyModule adds the same name to the key set.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonalDataScreenViewModel_HiltModules {
  private PersonalDataScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel without any factory logic here; the key string equals
     * the one KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.personal_data.PersonalDataScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalDataScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.profile.personal_data.PersonalDataScreenViewModel";
    }
  }
}
