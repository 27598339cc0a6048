/*
 * Registers MeterInputScreenViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to the key set. BindsModule maps that same name
 * to the view model, exposed as a ViewModel.
 */
package ru.velrefen.modern.ui.screens.meters.input;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeterInputScreenViewModel_HiltModules {
  private MeterInputScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MeterInputScreenViewModel vm);
  }
}
