/*
 * Builds CamerasScreenViewModel objects for Dagger from two providers, one for GetCamerasUseCase
 * and one for SavedStateHandle. get() resolves both at call time and hands them to newInstance,
 * which calls the view model constructor, so every get() call returns a new view model.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.usecase.GetCamerasUseCase;

public final class CamerasScreenViewModel_Factory implements Factory<CamerasScreenViewModel> {
  private final Provider<GetCamerasUseCase> getCamerasUseCaseProvider;

  /**
   * Resolved afresh on every get(), so each view model receives whatever SavedStateHandle the
   * provider gives at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CamerasScreenViewModel_Factory(
      Provider<GetCamerasUseCase> getCamerasUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getCamerasUseCaseProvider = getCamerasUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CamerasScreenViewModel get() {
    // The arguments are passed in constructor order, use case first and saved state second.
    return newInstance(getCamerasUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CamerasScreenViewModel_Factory create(
      Provider<GetCamerasUseCase> getCamerasUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CamerasScreenViewModel_Factory(getCamerasUseCaseProvider, savedStateHandleProvider);
  }

  public static CamerasScreenViewModel newInstance(GetCamerasUseCase getCamerasUseCase,
      SavedStateHandle savedStateHandle) {
    return new CamerasScreenViewModel(getCamerasUseCase, savedStateHandle);
  }
}
