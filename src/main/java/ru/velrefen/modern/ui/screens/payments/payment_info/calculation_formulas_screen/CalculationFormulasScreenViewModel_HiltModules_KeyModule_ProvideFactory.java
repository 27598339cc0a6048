/*
 * Supplies the CalculationFormulasScreenViewModel key string to Dagger through a single shared
 * Factory that holds no state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalculationFormulasScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalculationFormulasScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized by the JVM on first access, so every call returns the same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module yields null. The module returns a constant
    // literal, so this check always passes.
    return Preconditions.checkNotNullFromProvides(CalculationFormulasScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CalculationFormulasScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalculationFormulasScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
