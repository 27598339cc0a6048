/*
 * Registers CameraViewScreenViewModel with Hilt's view-model lookup using two Dagger modules:
 * BindsModule adds it to a ViewModel map under its fully qualified class name, and KeyModule
 * contributes that same name to a key set.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CameraViewScreenViewModel_HiltModules {
  /**
   * Private so the outer class cannot be instantiated; it exists only to hold the two nested
   * modules.
   */
  private CameraViewScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string that KeyModule.provide returns, since both refer
     * to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CameraViewScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenViewModel"; }
  }
}
