/*
 * Makes MeterChangeNameScreenViewModel available to Hilt's view model lookup by putting it into a
 * ViewModel map under its fully qualified class name, and adds the same name to the matching key
 * set. The two string literals must match exactly.
 */
package ru.velrefen.modern.ui.screens.meters.changename;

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
public final class MeterChangeNameScreenViewModel_HiltModules {
  private MeterChangeNameScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's full name, so moving the class to another package or renaming it
     * means changing this literal and the one in KeyModule together.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MeterChangeNameScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenViewModel";
    }
  }
}
