/*
 * Builds FullScreenImageViewModel objects for Dagger from three providers: a SavedStateHandle and
 * two file-related use cases. create stores the providers. get() then resolves each of them and
 * forwards the values to newInstance, which calls the view-model constructor in the same order.
 */
package ru.velrefen.modern.ui.screens.full_image_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.files.DownloadFileUseCase;
import ru.velrefen.domain.usecase.files.IsFileAvailableWithoutAuthUseCase;

public final class FullScreenImageViewModel_Factory implements Factory<FullScreenImageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<IsFileAvailableWithoutAuthUseCase> isFileAvailableWithoutAuthUseCaseProvider;

  /**
   * Keeps the providers unresolved, so the dependencies are looked up only when get() runs, once
   * per call.
   */
  public FullScreenImageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<IsFileAvailableWithoutAuthUseCase> isFileAvailableWithoutAuthUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.isFileAvailableWithoutAuthUseCaseProvider = isFileAvailableWithoutAuthUseCaseProvider;
  }

  @Override
  public FullScreenImageViewModel get() {
    // Each call resolves all three providers again and returns a new view model, passing the
    // arguments in constructor order.
    return newInstance(savedStateHandleProvider.get(), downloadFileUseCaseProvider.get(), isFileAvailableWithoutAuthUseCaseProvider.get());
  }

  public static FullScreenImageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<IsFileAvailableWithoutAuthUseCase> isFileAvailableWithoutAuthUseCaseProvider) {
    return new FullScreenImageViewModel_Factory(savedStateHandleProvider, downloadFileUseCaseProvider, isFileAvailableWithoutAuthUseCaseProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without going through
   * providers.
   */
  public static FullScreenImageViewModel newInstance(SavedStateHandle savedStateHandle,
      DownloadFileUseCase downloadFileUseCase,
      IsFileAvailableWithoutAuthUseCase isFileAvailableWithoutAuthUseCase) {
    return new FullScreenImageViewModel(savedStateHandle, downloadFileUseCase, isFileAvailableWithoutAuthUseCase);
  }
}
