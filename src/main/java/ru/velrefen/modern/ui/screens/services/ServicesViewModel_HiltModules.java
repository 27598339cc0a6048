/*
 * Registers ServicesViewModel with Hilt's view-model support through two modules. BindsModule
 * places the injected instance into a ViewModel map under a string key. KeyModule adds that same
 * string to a key set. Both strings equal the class's fully qualified name and must change
 * together if the class is renamed or moved.
 */
package ru.velrefen.modern.ui.screens.services;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServicesViewModel_HiltModules {
  private ServicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.services.ServicesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ServicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.services.ServicesViewModel";
    }
  }
}
