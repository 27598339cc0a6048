/*
 * Registers SecondFactorChooserBottomViewModel with Hilt's view model lookup. BindsModule puts the
 * instance into a ViewModel map keyed by its fully qualified class name, and KeyModule adds the
 * same name to a key set. The private constructors prevent instantiation of the holder and both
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

public final class SecondFactorChooserBottomViewModel_HiltModules {
  private SecondFactorChooserBottomViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the class's fully qualified name and the KeyModule string exactly;
     * a rename or package move has to update both.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.login.SecondFactorChooserBottomViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SecondFactorChooserBottomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger calls it without a module instance.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.login.SecondFactorChooserBottomViewModel";
    }
  }
}
