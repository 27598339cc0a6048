/*
 * Registers SetEmailViewModel under its fully qualified class name in two places. BindsModule maps
 * that name to the view model in the HiltViewModelMap-qualified map of ViewModel. KeyModule adds
 * the same name to the matching key set. The private constructor keeps the grouping class from
 * being instantiated.
 */
package ru.velrefen.app.screens.newregistration.reregistration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetEmailViewModel_HiltModules {
  private SetEmailViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Must match the string KeyModule.provide returns; a rename or package move needs both
    // updated.
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.reregistration.SetEmailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SetEmailViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.reregistration.SetEmailViewModel";
    }
  }
}
