/*
 * Registers PropertyScreenViewModel with Hilt through two modules sharing one key, the class's
 * fully qualified name: KeyModule adds it to the key set, and BindsModule maps it to the view
 * model.
 */
package ru.velrefen.modern.ui.screens.profile.property;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PropertyScreenViewModel_HiltModules {
  private PropertyScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep this identical to the @StringKey string in BindsModule, since both entries describe
      // the same view model.
      return "ru.velrefen.modern.ui.screens.profile.property.PropertyScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.profile.property.PropertyScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PropertyScreenViewModel vm);
  }
}
