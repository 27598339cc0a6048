/*
 * Registers AutoPaymentSettingsScreenViewModel with Hilt's view model lookup through two Dagger
 * modules. KeyModule adds the class's fully qualified name to the key set, and BindsModule puts
 * the same view model into the ViewModel map under that name.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AutoPaymentSettingsScreenViewModel_HiltModules {
  private AutoPaymentSettingsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on binds exactly, or the key set and the map entry would no
      // longer line up.
      return "ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.AutoPaymentSettingsScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.AutoPaymentSettingsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AutoPaymentSettingsScreenViewModel vm);
  }
}
