/*
 * Registers RequestConnectionViewModel under its fully qualified class name in two ways.
 * BindsModule maps that name to the view model inside the HiltViewModelMap-qualified map of
 * ViewModel. KeyModule adds the same name to the matching key set. The outer class only groups the
 * two modules, and its private constructor keeps it from being instantiated.
 */
package ru.velrefen.app.screens.newregistration.requestConnection;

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
public final class RequestConnectionViewModel_HiltModules {
  private RequestConnectionViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // This StringKey must equal the string returned by KeyModule.provide, so renaming or moving
    // the view model class means changing both.
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.requestConnection.RequestConnectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RequestConnectionViewModel vm);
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
      return "ru.velrefen.app.screens.newregistration.requestConnection.RequestConnectionViewModel";
    }
  }
}
