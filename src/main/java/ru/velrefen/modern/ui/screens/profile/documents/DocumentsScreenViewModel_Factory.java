/*
 * Builds DocumentsScreenViewModel objects from a profile documents repository, a file download use
 * case and a SavedStateHandle. The providers are stored at construction, and each get resolves all
 * three and passes them to newInstance, which calls the view model constructor. The factory holds
 * no view model, so it can be reused for any number of builds.
 */
package ru.velrefen.modern.ui.screens.profile.documents;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.profile.ProfileDocumentsRepository;
import ru.velrefen.domain.usecase.files.DownloadFileUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DocumentsScreenViewModel_Factory implements Factory<DocumentsScreenViewModel> {
  private final Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the three providers; nothing is resolved until get is called.
  public DocumentsScreenViewModel_Factory(
      Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileDocumentsRepositoryProvider = profileDocumentsRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DocumentsScreenViewModel get() {
    // Providers are asked in constructor order: repository, then download use case, then
    // SavedStateHandle. Each call yields a new view model.
    return newInstance(profileDocumentsRepositoryProvider.get(), downloadFileUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Same as the constructor with no caching, so two calls give two distinct factories.
  public static DocumentsScreenViewModel_Factory create(
      Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DocumentsScreenViewModel_Factory(profileDocumentsRepositoryProvider, downloadFileUseCaseProvider, savedStateHandleProvider);
  }

  // Builds the view model directly from already resolved values, skipping the providers entirely.
  public static DocumentsScreenViewModel newInstance(
      ProfileDocumentsRepository profileDocumentsRepository,
      DownloadFileUseCase downloadFileUseCase, SavedStateHandle savedStateHandle) {
    return new DocumentsScreenViewModel(profileDocumentsRepository, downloadFileUseCase, savedStateHandle);
  }
}
