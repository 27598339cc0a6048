/*
 * Builds MeterHistoryScreenViewModel instances for dependency injection from three providers: a
 * saved-state handle, a meter lookup and a history lookup. Nothing is resolved until get() runs,
 * and each call produces a new view model. newInstance() is the same construction step for callers
 * that already hold the three dependencies.
 */
package ru.velrefen.modern.ui.screens.meters.history;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.meters.GetMeterByIdUseCase;
import ru.velrefen.domain.usecase.meters.GetMeterHistoryValuesUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeterHistoryScreenViewModel_Factory implements Factory<MeterHistoryScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMeterByIdUseCase> getMeterByIdUseCaseProvider;

  private final Provider<GetMeterHistoryValuesUseCase> getMeterHistoryUseCaseProvider;

  public MeterHistoryScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMeterByIdUseCase> getMeterByIdUseCaseProvider,
      Provider<GetMeterHistoryValuesUseCase> getMeterHistoryUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMeterByIdUseCaseProvider = getMeterByIdUseCaseProvider;
    this.getMeterHistoryUseCaseProvider = getMeterHistoryUseCaseProvider;
  }

  @Override
  public MeterHistoryScreenViewModel get() {
    // Resolves the saved-state handle, the meter-by-id use case and the history use case in that
    // order, matching the constructor's parameter order; any provider failure aborts before the
    // view model exists.
    return newInstance(savedStateHandleProvider.get(), getMeterByIdUseCaseProvider.get(), getMeterHistoryUseCaseProvider.get());
  }

  public static MeterHistoryScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMeterByIdUseCase> getMeterByIdUseCaseProvider,
      Provider<GetMeterHistoryValuesUseCase> getMeterHistoryUseCaseProvider) {
    return new MeterHistoryScreenViewModel_Factory(savedStateHandleProvider, getMeterByIdUseCaseProvider, getMeterHistoryUseCaseProvider);
  }

  // Passes its three arguments unchanged to the constructor, with no null checks, so the
  // constructor alone decides what to do with a null argument.
  public static MeterHistoryScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMeterByIdUseCase getMeterByIdUseCase,
      GetMeterHistoryValuesUseCase getMeterHistoryUseCase) {
    return new MeterHistoryScreenViewModel(savedStateHandle, getMeterByIdUseCase, getMeterHistoryUseCase);
  }
}
