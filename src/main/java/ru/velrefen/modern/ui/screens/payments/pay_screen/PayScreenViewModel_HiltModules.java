/*
 * Registers PayScreenViewModel with Hilt's view model lookup. BindsModule adds the view model to
 * the ViewModel map under its fully qualified class name, and KeyModule contributes that same name
 * to the key set. The two string literals must stay identical so that both entries refer to the
 * same view model.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PayScreenViewModel_HiltModules {
  private PayScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PayScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenViewModel";
    }
  }
}
