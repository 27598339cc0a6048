/*
 * Creates DocumentsViewModel instances for Dagger from three providers: the profile documents
 * repository, login operations and the saved state handle. get() resolves each provider in that
 * order and forwards the values to the static newInstance, which calls the constructor. create()
 * is a static shortcut for the public constructor.
 */
package ru.velrefen.modern.ui.screens.profile.documents;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.modern.domain.data.repository.profile_documents.ProfileDocumentsRepository;

public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  private final Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  /**
   * The saved state handle is taken from a provider on each get(), so it is not fixed when the
   * factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DocumentsViewModel_Factory(
      Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileDocumentsRepositoryProvider = profileDocumentsRepositoryProvider;
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DocumentsViewModel get() {
    // Each call resolves all three providers afresh and returns a new DocumentsViewModel.
    return newInstance(profileDocumentsRepositoryProvider.get(), loginModelProvider.get(), savedStateHandleProvider.get());
  }

  public static DocumentsViewModel_Factory create(
      Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DocumentsViewModel_Factory(profileDocumentsRepositoryProvider, loginModelProvider, savedStateHandleProvider);
  }

  /**
   * Usable without providers when the caller already holds the three dependencies, for example in
   * tests.
   */
  public static DocumentsViewModel newInstance(
      ProfileDocumentsRepository profileDocumentsRepository, LoginModelOperations loginModel,
      SavedStateHandle savedStateHandle) {
    return new DocumentsViewModel(profileDocumentsRepository, loginModel, savedStateHandle);
  }
}
