/*
 * Registers ConnectionDataViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule maps the class's full name to the instance, and KeyModule adds the same name to the
 * key set.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectionDataViewModel_HiltModules {
  private ConnectionDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.fullregistration.connectiondata.ConnectionDataViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConnectionDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This literal must match the @StringKey in BindsModule exactly, so moving or renaming the
      // class means changing both.
      return "ru.velrefen.app.screens.newregistration.fullregistration.connectiondata.ConnectionDataViewModel";
    }
  }
}
