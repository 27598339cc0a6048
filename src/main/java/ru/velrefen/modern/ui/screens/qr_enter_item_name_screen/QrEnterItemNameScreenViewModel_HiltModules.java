/*
 * Contributes QrEnterItemNameScreenViewModel to Hilt's view model registry. It uses a map entry
 * keyed by the fully qualified class name and puts that same name into the key set.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QrEnterItemNameScreenViewModel_HiltModules {
  private QrEnterItemNameScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here and the one in KeyModule.provide() have to stay identical for this view
     * model to be found through both bindings.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.qr_enter_item_name_screen.QrEnterItemNameScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QrEnterItemNameScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.qr_enter_item_name_screen.QrEnterItemNameScreenViewModel";
    }
  }
}
