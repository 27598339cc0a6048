/*
 * Registers CalculationFormulasScreenViewModel with Hilt's ViewModel lookup through two Dagger
 * modules. BindsModule adds the ViewModel to a map keyed by its fully qualified class name.
 * KeyModule contributes that same name to a key set. The two strings must match each other and the
 * class's qualified name, so moving or renaming the class requires changing both.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalculationFormulasScreenViewModel_HiltModules {
  /**
   * Holder for the nested modules only, never instantiated.
   */
  private CalculationFormulasScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.CalculationFormulasScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CalculationFormulasScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.CalculationFormulasScreenViewModel";
    }
  }
}
