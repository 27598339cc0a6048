/*
 * Builds a ConfirmPhoneSecondFactorViewModel for Dagger from two injected providers, one for the
 * login operations and one for the saved state handle. Each call to get() asks both providers for
 * a value and passes the pair to newInstance, which runs the view model constructor. The static
 * create() and the public constructor both produce an equivalent factory.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class ConfirmPhoneSecondFactorViewModel_Factory implements Factory<ConfirmPhoneSecondFactorViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ConfirmPhoneSecondFactorViewModel_Factory(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConfirmPhoneSecondFactorViewModel get() {
    // The providers are read in the order the view model constructor takes them. This class caches
    // nothing, so whether repeated calls share a LoginModelOperations is decided by the provider's
    // own binding.
    return newInstance(loginModelProvider.get(), savedStateHandleProvider.get());
  }

  public static ConfirmPhoneSecondFactorViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConfirmPhoneSecondFactorViewModel_Factory(loginModelProvider, savedStateHandleProvider);
  }

  /**
   * Static entry point that bypasses the providers. Callers that already hold both dependencies
   * can build the view model directly.
   */
  public static ConfirmPhoneSecondFactorViewModel newInstance(LoginModelOperations loginModel,
      SavedStateHandle savedStateHandle) {
    return new ConfirmPhoneSecondFactorViewModel(loginModel, savedStateHandle);
  }
}
