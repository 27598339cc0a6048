/*
 * Registers EnableOtpAuthFactorViewModel with Hilt's view model lookup. BindsModule contributes
 * the instance to a ViewModel map keyed by its fully qualified class name, and KeyModule adds the
 * same name to a key set. Private constructors prevent any instance of the holder or modules.
 */
package ru.velrefen.app.screens.newregistration.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnableOtpAuthFactorViewModel_HiltModules {
  private EnableOtpAuthFactorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the class's fully qualified name and the KeyModule string exactly; update
     * both on a rename or move.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.login.EnableOtpAuthFactorViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EnableOtpAuthFactorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so callable without a module instance.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.login.EnableOtpAuthFactorViewModel";
    }
  }
}
