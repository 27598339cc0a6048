/*
 * Registers PaymentSettingsScreenViewModel with Hilt's ViewModel lookup through two Dagger
 * modules. BindsModule places the ViewModel in a map keyed by its fully qualified class name.
 * KeyModule adds that same name to a key set. Both strings must stay equal to each other and to
 * the class's qualified name.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentSettingsScreenViewModel_HiltModules {
  /**
   * Holds only the nested modules and is never instantiated.
   */
  private PaymentSettingsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.payment_settings.PaymentSettingsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentSettingsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.payments.payment_settings.PaymentSettingsScreenViewModel";
    }
  }
}
