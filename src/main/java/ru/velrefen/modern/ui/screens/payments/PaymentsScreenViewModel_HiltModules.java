/*
 * Makes PaymentsScreenViewModel visible to Hilt's ViewModel lookup. KeyModule contributes its
 * fully qualified name to the key set, and BindsModule maps that same name to the ViewModel.
 */
package ru.velrefen.modern.ui.screens.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentsScreenViewModel_HiltModules {
  private PaymentsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This literal and the StringKey in BindsModule must stay identical to the class's full
      // name, or the key and the map entry no longer line up.
      return "ru.velrefen.modern.ui.screens.payments.PaymentsScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.PaymentsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentsScreenViewModel vm);
  }
}
