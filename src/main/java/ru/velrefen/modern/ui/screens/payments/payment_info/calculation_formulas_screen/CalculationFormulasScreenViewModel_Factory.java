/*
 * Builds CalculationFormulasScreenViewModel objects from a tariffs repository and a
 * SavedStateHandle. The two Providers are stored once in final fields. Each get() reads both of
 * them in constructor order and hands the values to newInstance. newInstance calls the ViewModel
 * constructor directly and returns a new object every time.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.TariffsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalculationFormulasScreenViewModel_Factory implements Factory<CalculationFormulasScreenViewModel> {
  private final Provider<TariffsRepository> tariffsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CalculationFormulasScreenViewModel_Factory(
      Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.tariffsRepositoryProvider = tariffsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CalculationFormulasScreenViewModel get() {
    // Both Providers are asked again on every call. Whether the repository is shared depends on
    // the Provider supplied, not on this factory.
    return newInstance(tariffsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  // Does the same as the constructor and performs no null checks.
  public static CalculationFormulasScreenViewModel_Factory create(
      Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CalculationFormulasScreenViewModel_Factory(tariffsRepositoryProvider, savedStateHandleProvider);
  }

  public static CalculationFormulasScreenViewModel newInstance(
      TariffsRepository tariffsRepository, SavedStateHandle savedStateHandle) {
    return new CalculationFormulasScreenViewModel(tariffsRepository, savedStateHandle);
  }
}
