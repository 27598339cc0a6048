/*
 * Registers ConfirmSecondFactorCodeViewModel with Hilt's view model lookup. BindsModule maps the
 * instance into a ViewModel map keyed by its fully qualified class name, and KeyModule places the
 * same name in a key set. The private constructors block instantiation of the holder and both
 * modules.
 */
package ru.velrefen.app.screens.newregistration.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmSecondFactorCodeViewModel_HiltModules {
  private ConfirmSecondFactorCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must stay identical to the class's fully qualified name and to the KeyModule
     * string; change them together if the class moves.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.login.ConfirmSecondFactorCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmSecondFactorCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating the module.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.login.ConfirmSecondFactorCodeViewModel";
    }
  }
}
