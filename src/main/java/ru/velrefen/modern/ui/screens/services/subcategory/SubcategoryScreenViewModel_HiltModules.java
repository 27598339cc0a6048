/*
 * Registers SubcategoryScreenViewModel with Hilt's view model lookup under its fully qualified
 * class name. BindsModule puts the instance into a map of ViewModel keyed by that string, and
 * KeyModule adds the same string to the key set.
 */
package ru.velrefen.modern.ui.screens.services.subcategory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubcategoryScreenViewModel_HiltModules {
  private SubcategoryScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.services.subcategory.SubcategoryScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SubcategoryScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the @StringKey string above exactly, so the key set entry and the map
      // entry refer to the same view model.
      return "ru.velrefen.modern.ui.screens.services.subcategory.SubcategoryScreenViewModel";
    }
  }
}
