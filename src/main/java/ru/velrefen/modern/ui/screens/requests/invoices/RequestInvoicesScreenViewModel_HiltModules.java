/*
 * Registers RequestInvoicesScreenViewModel with Hilt's view-model support. KeyModule adds the
 * class name to the key set, and BindsModule puts the view model into a map under that same
 * string.
 */
package ru.velrefen.modern.ui.screens.requests.invoices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RequestInvoicesScreenViewModel_HiltModules {
  private RequestInvoicesScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey in BindsModule and the view model's fully qualified name, so
      // moving or renaming the class means updating both strings.
      return "ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RequestInvoicesScreenViewModel vm);
  }
}
