/*
 * Builds IntercomsScreenViewModel instances from four Providers: use cases for listing intercoms,
 * opening a door and renaming an intercom, plus the saved state handle. The providers are captured
 * through the constructor or create. Each get() call resolves all four and passes them to
 * newInstance, which calls the view model constructor in that fixed order.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.usecase.ChangeIntercomNameUseCase;
import ru.velrefen.modern.features.intercom.domain.usecase.GetIntercomsUseCase;
import ru.velrefen.modern.features.intercom.domain.usecase.OpenDoorUseCase;

public final class IntercomsScreenViewModel_Factory implements Factory<IntercomsScreenViewModel> {
  private final Provider<GetIntercomsUseCase> getIntercomsUseCaseProvider;

  private final Provider<OpenDoorUseCase> openDoorDoorUseCaseProvider;

  private final Provider<ChangeIntercomNameUseCase> changeIntercomNameUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public IntercomsScreenViewModel_Factory(Provider<GetIntercomsUseCase> getIntercomsUseCaseProvider,
      Provider<OpenDoorUseCase> openDoorDoorUseCaseProvider,
      Provider<ChangeIntercomNameUseCase> changeIntercomNameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getIntercomsUseCaseProvider = getIntercomsUseCaseProvider;
    this.openDoorDoorUseCaseProvider = openDoorDoorUseCaseProvider;
    this.changeIntercomNameUseCaseProvider = changeIntercomNameUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IntercomsScreenViewModel get() {
    // Every call returns a new view model. Whether the use cases are shared between results
    // depends on how each provider is scoped.
    return newInstance(getIntercomsUseCaseProvider.get(), openDoorDoorUseCaseProvider.get(), changeIntercomNameUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static IntercomsScreenViewModel_Factory create(
      Provider<GetIntercomsUseCase> getIntercomsUseCaseProvider,
      Provider<OpenDoorUseCase> openDoorDoorUseCaseProvider,
      Provider<ChangeIntercomNameUseCase> changeIntercomNameUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IntercomsScreenViewModel_Factory(getIntercomsUseCaseProvider, openDoorDoorUseCaseProvider, changeIntercomNameUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction from resolved values, skipping the providers. Here the saved state handle
   * is the last argument, unlike the incoming-call factory, where it comes first.
   */
  public static IntercomsScreenViewModel newInstance(GetIntercomsUseCase getIntercomsUseCase,
      OpenDoorUseCase openDoorDoorUseCase, ChangeIntercomNameUseCase changeIntercomNameUseCase,
      SavedStateHandle savedStateHandle) {
    return new IntercomsScreenViewModel(getIntercomsUseCase, openDoorDoorUseCase, changeIntercomNameUseCase, savedStateHandle);
  }
}
