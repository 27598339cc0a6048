/*
 * Builds PersonalDataScreenViewModel instances for the Dagger graph from four providers: a
 * user-info use case, an email-update use case, an email-cancel use case and a SavedStateHandle.
 * The constructor or create() stores the providers. Each get() call pulls one value from every
 * provider, in constructor-argument order, and hands them to newInstance, which calls the view
 * model constructor.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.user.CancelUpdateEmailUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;
import ru.velrefen.domain.usecase.user.UpdateEmailUseCase;

public final class PersonalDataScreenViewModel_Factory implements Factory<PersonalDataScreenViewModel> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private final Provider<CancelUpdateEmailUseCase> cancelUpdateEmailUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PersonalDataScreenViewModel_Factory(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<CancelUpdateEmailUseCase> cancelUpdateEmailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.cancelUpdateEmailUseCaseProvider = cancelUpdateEmailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PersonalDataScreenViewModel get() {
    // Providers are resolved at call time, not at construction, so each get() yields a new view
    // model built from what the providers return now. A provider that throws aborts construction
    // before any view model exists.
    return newInstance(getUserInfoUseCaseProvider.get(), updateEmailUseCaseProvider.get(), cancelUpdateEmailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PersonalDataScreenViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<CancelUpdateEmailUseCase> cancelUpdateEmailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PersonalDataScreenViewModel_Factory(getUserInfoUseCaseProvider, updateEmailUseCaseProvider, cancelUpdateEmailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it performs no null checks of its
   * own.
   */
  public static PersonalDataScreenViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      UpdateEmailUseCase updateEmailUseCase, CancelUpdateEmailUseCase cancelUpdateEmailUseCase,
      SavedStateHandle savedStateHandle) {
    return new PersonalDataScreenViewModel(getUserInfoUseCase, updateEmailUseCase, cancelUpdateEmailUseCase, savedStateHandle);
  }
}
