/*
 * Creates ConfirmSecondFactorViewModel instances for Dagger using a LoginModelOperations provider
 * and a SavedStateHandle provider. get() pulls one value from each provider and hands them to
 * newInstance, which calls the constructor. create() is a static alias for the constructor.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class ConfirmSecondFactorViewModel_Factory implements Factory<ConfirmSecondFactorViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ConfirmSecondFactorViewModel_Factory(Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConfirmSecondFactorViewModel get() {
    // The login model is fetched before the saved state handle, matching the constructor's
    // parameter order. Nothing is stored between calls.
    return newInstance(loginModelProvider.get(), savedStateHandleProvider.get());
  }

  public static ConfirmSecondFactorViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConfirmSecondFactorViewModel_Factory(loginModelProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model straight from concrete arguments without going through any Provider.
   */
  public static ConfirmSecondFactorViewModel newInstance(LoginModelOperations loginModel,
      SavedStateHandle savedStateHandle) {
    return new ConfirmSecondFactorViewModel(loginModel, savedStateHandle);
  }
}
