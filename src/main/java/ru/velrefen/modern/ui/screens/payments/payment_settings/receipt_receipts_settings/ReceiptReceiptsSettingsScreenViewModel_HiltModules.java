/*
 * Registers ReceiptReceiptsSettingsScreenViewModel with Hilt's view model lookup. KeyModule
 * contributes the class's fully qualified name to the key set, and BindsModule binds the view
 * model into the ViewModel map under the same string key.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReceiptReceiptsSettingsScreenViewModel_HiltModules {
  private ReceiptReceiptsSettingsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must be identical to the @StringKey on binds. If the two differ, the name in the key set
      // would have no matching map entry.
      return "ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReceiptReceiptsSettingsScreenViewModel vm);
  }
}
