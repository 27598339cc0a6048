/*
 * Builds ConfirmCodeForUpdatePhoneViewModel for the Dagger graph from providers of a phone-update
 * use case, a LoginModelOperations instance and a SavedStateHandle. create() or the constructor
 * keeps the providers. Every get() resolves all three in that order and passes them to
 * newInstance, which invokes the view model constructor.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.user.UpdatePhoneUseCase;

public final class ConfirmCodeForUpdatePhoneViewModel_Factory implements Factory<ConfirmCodeForUpdatePhoneViewModel> {
  private final Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ConfirmCodeForUpdatePhoneViewModel_Factory(
      Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.updatePhoneUseCaseProvider = updatePhoneUseCaseProvider;
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConfirmCodeForUpdatePhoneViewModel get() {
    // Dependencies are fetched per call, so each get() returns a distinct view model; the argument
    // order here must follow the constructor's parameter order.
    return newInstance(updatePhoneUseCaseProvider.get(), loginModelProvider.get(), savedStateHandleProvider.get());
  }

  public static ConfirmCodeForUpdatePhoneViewModel_Factory create(
      Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConfirmCodeForUpdatePhoneViewModel_Factory(updatePhoneUseCaseProvider, loginModelProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction for callers that already hold the three dependencies; nothing is checked
   * for null here.
   */
  public static ConfirmCodeForUpdatePhoneViewModel newInstance(
      UpdatePhoneUseCase updatePhoneUseCase, LoginModelOperations loginModel,
      SavedStateHandle savedStateHandle) {
    return new ConfirmCodeForUpdatePhoneViewModel(updatePhoneUseCase, loginModel, savedStateHandle);
  }
}
