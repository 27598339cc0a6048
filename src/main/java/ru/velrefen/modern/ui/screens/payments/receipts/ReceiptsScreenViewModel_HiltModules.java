/*
 * Registers ReceiptsScreenViewModel with Hilt's view model lookup: BindsModule adds the instance
 * to a map keyed by class name, and KeyModule adds that name to the key set.
 */
package ru.velrefen.modern.ui.screens.payments.receipts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReceiptsScreenViewModel_HiltModules {
  private ReceiptsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the KeyModule string; both must track the class's fully qualified
     * name if it is moved or renamed.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReceiptsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenViewModel";
    }
  }
}
