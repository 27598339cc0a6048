/*
 * Registers CamerasScreenViewModel with Hilt's view-model lookup through two Dagger modules:
 * BindsModule puts it into a ViewModel map under its fully qualified class name, and KeyModule
 * adds that same name to a key set.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CamerasScreenViewModel_HiltModules {
  /**
   * Private so this outer class is never instantiated; it only groups the nested modules.
   */
  private CamerasScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string KeyModule.provide returns, since both name the same
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CamerasScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenViewModel"; }
  }
}
