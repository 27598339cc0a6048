/*
 * Registers SmartBillScreenViewModel for Hilt's view model lookup in two parts. KeyModule adds the
 * class name to the key set, and BindsModule puts the view model into the map under that same
 * string. The two literals must match exactly.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SmartBillScreenViewModel_HiltModules {
  private SmartBillScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the class's fully qualified name. Moving or renaming the class means updating this
      // string and the StringKey below.
      return "ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SmartBillScreenViewModel vm);
  }
}
