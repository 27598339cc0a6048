/*
 * Registers InvoicePayCardScreenViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into the ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to the key set. The two string literals must stay identical so that both entries name the
 * same view model.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvoicePayCardScreenViewModel_HiltModules {
  private InvoicePayCardScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InvoicePayCardScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenViewModel";
    }
  }
}
