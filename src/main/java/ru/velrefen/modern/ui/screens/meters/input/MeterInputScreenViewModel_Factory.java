/*
 * Builds MeterInputScreenViewModel objects for Dagger from three stored providers: a
 * SavedStateHandle, a meter-by-id use case and a send-meter-values use case. The constructor only
 * keeps the providers. get resolves each one and passes the values to newInstance, which calls the
 * view model constructor in the same parameter order. create is a static route to the same
 * constructor.
 */
package ru.velrefen.modern.ui.screens.meters.input;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.meters.GetMeterByIdUseCase;
import ru.velrefen.domain.usecase.meters.SendMeterValuesUseCase;

public final class MeterInputScreenViewModel_Factory implements Factory<MeterInputScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMeterByIdUseCase> getMeterByIdUseCaseProvider;

  private final Provider<SendMeterValuesUseCase> sendMeterValuesUseCaseProvider;

  public MeterInputScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMeterByIdUseCase> getMeterByIdUseCaseProvider,
      Provider<SendMeterValuesUseCase> sendMeterValuesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMeterByIdUseCaseProvider = getMeterByIdUseCaseProvider;
    this.sendMeterValuesUseCaseProvider = sendMeterValuesUseCaseProvider;
  }

  @Override
  public MeterInputScreenViewModel get() {
    // Every call asks each provider again, so whether two view models share a use case depends on
    // that provider's scoping, not on this factory. The argument order here must match
    // newInstance's parameter list.
    return newInstance(savedStateHandleProvider.get(), getMeterByIdUseCaseProvider.get(), sendMeterValuesUseCaseProvider.get());
  }

  public static MeterInputScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMeterByIdUseCase> getMeterByIdUseCaseProvider,
      Provider<SendMeterValuesUseCase> sendMeterValuesUseCaseProvider) {
    return new MeterInputScreenViewModel_Factory(savedStateHandleProvider, getMeterByIdUseCaseProvider, sendMeterValuesUseCaseProvider);
  }

  public static MeterInputScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMeterByIdUseCase getMeterByIdUseCase, SendMeterValuesUseCase sendMeterValuesUseCase) {
    return new MeterInputScreenViewModel(savedStateHandle, getMeterByIdUseCase, sendMeterValuesUseCase);
  }
}
