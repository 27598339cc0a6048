/*
 * Builds SecondFactorAuthSettingsViewModel instances for Dagger from five Providers: user info,
 * email update, email-update cancel, login operations and saved state. get() resolves all five in
 * that order and passes them to newInstance, which calls the view model constructor. create() and
 * the public constructor give the same factory, and newInstance lets callers supply resolved
 * dependencies.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.user.CancelUpdateEmailUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;
import ru.velrefen.domain.usecase.user.UpdateEmailUseCase;

/**
 * Stores only Providers, so creating this factory resolves nothing; the work happens in get().
 */
public final class SecondFactorAuthSettingsViewModel_Factory implements Factory<SecondFactorAuthSettingsViewModel> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private final Provider<CancelUpdateEmailUseCase> cancelUpdateEmailUseCaseProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SecondFactorAuthSettingsViewModel_Factory(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<CancelUpdateEmailUseCase> cancelUpdateEmailUseCaseProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.cancelUpdateEmailUseCaseProvider = cancelUpdateEmailUseCaseProvider;
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SecondFactorAuthSettingsViewModel get() {
    // All five Providers are queried on every call, in the order user info, email update,
    // email-update cancel, login operations, saved state. This order is the same one newInstance
    // and the constructor expect.
    return newInstance(getUserInfoUseCaseProvider.get(), updateEmailUseCaseProvider.get(), cancelUpdateEmailUseCaseProvider.get(), loginModelProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor, so wiring code can get a factory without calling new;
   * it keeps the same five-Provider order.
   */
  public static SecondFactorAuthSettingsViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<CancelUpdateEmailUseCase> cancelUpdateEmailUseCaseProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SecondFactorAuthSettingsViewModel_Factory(getUserInfoUseCaseProvider, updateEmailUseCaseProvider, cancelUpdateEmailUseCaseProvider, loginModelProvider, savedStateHandleProvider);
  }

  /**
   * The arguments go to the SecondFactorAuthSettingsViewModel constructor by position. Each
   * parameter has a distinct type, so reordering them here would fail to compile rather than swap
   * dependencies silently.
   */
  public static SecondFactorAuthSettingsViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      UpdateEmailUseCase updateEmailUseCase, CancelUpdateEmailUseCase cancelUpdateEmailUseCase,
      LoginModelOperations loginModel, SavedStateHandle savedStateHandle) {
    return new SecondFactorAuthSettingsViewModel(getUserInfoUseCase, updateEmailUseCase, cancelUpdateEmailUseCase, loginModel, savedStateHandle);
  }
}
