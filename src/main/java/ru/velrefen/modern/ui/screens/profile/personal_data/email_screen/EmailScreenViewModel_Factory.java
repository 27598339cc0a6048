/*
 * Builds EmailScreenViewModel for the Dagger graph from two providers: an email-update use case
 * and a SavedStateHandle. The providers are stored at construction. Each get() resolves both and
 * passes them to newInstance, which calls the view model constructor.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.user.UpdateEmailUseCase;

public final class EmailScreenViewModel_Factory implements Factory<EmailScreenViewModel> {
  private final Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EmailScreenViewModel_Factory(Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EmailScreenViewModel get() {
    // Both providers are queried on each call, so every get() produces a separate view model.
    return newInstance(updateEmailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static EmailScreenViewModel_Factory create(
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmailScreenViewModel_Factory(updateEmailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Usable without providers when the dependencies are already at hand.
   */
  public static EmailScreenViewModel newInstance(UpdateEmailUseCase updateEmailUseCase,
      SavedStateHandle savedStateHandle) {
    return new EmailScreenViewModel(updateEmailUseCase, savedStateHandle);
  }
}
