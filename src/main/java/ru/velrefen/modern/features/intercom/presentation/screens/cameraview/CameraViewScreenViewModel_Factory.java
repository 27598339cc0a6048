/*
 * Creates CameraViewScreenViewModel objects for Dagger from a GetCamerasUseCase provider and a
 * SavedStateHandle provider. Both are resolved only when get() runs and are passed to newInstance,
 * which calls the view model constructor, so each get() call gives a new view model.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.domain.usecase.GetCamerasUseCase;

public final class CameraViewScreenViewModel_Factory implements Factory<CameraViewScreenViewModel> {
  private final Provider<GetCamerasUseCase> getCamerasUseCaseProvider;

  /**
   * Queried on each get(), never in the constructor, so every view model is built with the
   * SavedStateHandle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CameraViewScreenViewModel_Factory(
      Provider<GetCamerasUseCase> getCamerasUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getCamerasUseCaseProvider = getCamerasUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CameraViewScreenViewModel get() {
    // The argument order matches the constructor: the camera use case comes first and the saved
    // state second.
    return newInstance(getCamerasUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CameraViewScreenViewModel_Factory create(
      Provider<GetCamerasUseCase> getCamerasUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CameraViewScreenViewModel_Factory(getCamerasUseCaseProvider, savedStateHandleProvider);
  }

  public static CameraViewScreenViewModel newInstance(GetCamerasUseCase getCamerasUseCase,
      SavedStateHandle savedStateHandle) {
    return new CameraViewScreenViewModel(getCamerasUseCase, savedStateHandle);
  }
}
