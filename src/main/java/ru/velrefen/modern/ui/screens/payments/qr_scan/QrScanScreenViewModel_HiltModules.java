/*
 * Registers QrScanScreenViewModel with Hilt's view model lookup: BindsModule puts the instance
 * into a map keyed by the class's fully qualified name, and KeyModule adds that same name to the
 * key set.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QrScanScreenViewModel_HiltModules {
  private QrScanScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string in KeyModule.provide, since both name the same
     * class in the map and in the set.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QrScanScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.payments.qr_scan.QrScanScreenViewModel";
    }
  }
}
