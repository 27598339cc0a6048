/*
 * Registers SetPasswordViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to
 * a key set. The private constructors keep the outer holder and both modules from being
 * instantiated.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.setpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetPasswordViewModel_HiltModules {
  private SetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the view model's fully qualified name and the string in KeyModule,
     * so moving or renaming the class means updating both together.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without a module instance.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordViewModel";
    }
  }
}
