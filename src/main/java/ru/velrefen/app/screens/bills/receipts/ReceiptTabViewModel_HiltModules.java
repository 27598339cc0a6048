/*
 * Registers ReceiptTabViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule puts the instance into the ViewModel map under
 * that same name. Both strings must stay identical for the lookup to work.
 */
package ru.velrefen.app.screens.bills.receipts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReceiptTabViewModel_HiltModules {
  /**
   * The private constructor blocks instances, since the class only holds the two modules.
   */
  private ReceiptTabViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.app.screens.bills.receipts.ReceiptTabViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.app.screens.bills.receipts.ReceiptTabViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReceiptTabViewModel vm);
  }
}
