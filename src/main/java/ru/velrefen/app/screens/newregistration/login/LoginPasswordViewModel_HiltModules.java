/*
 * Registers LoginPasswordViewModel with Hilt's view model lookup. BindsModule places the instance
 * in a ViewModel map under its fully qualified class name, and KeyModule adds that name to a key
 * set. Private constructors keep the holder and modules from being instantiated.
 */
package ru.velrefen.app.screens.newregistration.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginPasswordViewModel_HiltModules {
  private LoginPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the class's fully qualified name and the KeyModule string, so both
     * change together if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.login.LoginPasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so no module instance is required.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.login.LoginPasswordViewModel";
    }
  }
}
