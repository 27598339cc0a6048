/*
 * Ties InputCodeViewModel into Hilt's view model lookup. BindsModule places it in the ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds the identical name to the key
 * set. If the two strings ever differ, the map entry and its key no longer line up.
 */
package ru.velrefen.app.screens.newregistration.pincode.inputpincode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InputCodeViewModel_HiltModules {
  /**
   * The private constructor means this class only serves as a namespace for the two modules.
   */
  private InputCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.pincode.inputpincode.InputCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InputCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.pincode.inputpincode.InputCodeViewModel";
    }
  }
}
