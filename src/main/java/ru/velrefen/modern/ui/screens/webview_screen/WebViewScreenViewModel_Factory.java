/*
 * Builds WebViewScreenViewModel objects for Dagger from a saved state handle and two file-related
 * use case providers, all stored at construction. On each get(), every provider is asked for a
 * value and the results go to the constructor through newInstance. create wraps the providers in a
 * new factory. newInstance builds the view model directly from dependencies the caller already
 * holds.
 */
package ru.velrefen.modern.ui.screens.webview_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.files.DownloadFileUseCase;
import ru.velrefen.domain.usecase.files.IsFileAvailableWithoutAuthUseCase;

public final class WebViewScreenViewModel_Factory implements Factory<WebViewScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<IsFileAvailableWithoutAuthUseCase> isFileAvailableWithoutAuthUseCaseProvider;

  public WebViewScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<IsFileAvailableWithoutAuthUseCase> isFileAvailableWithoutAuthUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.isFileAvailableWithoutAuthUseCaseProvider = isFileAvailableWithoutAuthUseCaseProvider;
  }

  @Override
  public WebViewScreenViewModel get() {
    // All three providers are called on every get(). Sharing or reuse of the supplied objects is
    // decided by each provider, not by this factory.
    return newInstance(savedStateHandleProvider.get(), downloadFileUseCaseProvider.get(), isFileAvailableWithoutAuthUseCaseProvider.get());
  }

  public static WebViewScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<IsFileAvailableWithoutAuthUseCase> isFileAvailableWithoutAuthUseCaseProvider) {
    // Each call returns a new factory, and no provider is queried until get() runs.
    return new WebViewScreenViewModel_Factory(savedStateHandleProvider, downloadFileUseCaseProvider, isFileAvailableWithoutAuthUseCaseProvider);
  }

  public static WebViewScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      DownloadFileUseCase downloadFileUseCase,
      IsFileAvailableWithoutAuthUseCase isFileAvailableWithoutAuthUseCase) {
    // Arguments pass to the constructor in the same order, without checks.
    return new WebViewScreenViewModel(savedStateHandle, downloadFileUseCase, isFileAvailableWithoutAuthUseCase);
  }
}
