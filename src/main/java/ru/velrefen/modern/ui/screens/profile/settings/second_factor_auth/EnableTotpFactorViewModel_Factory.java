/*
 * Builds EnableTotpFactorViewModel instances for Dagger from two Providers, one for
 * LoginModelOperations and one for SavedStateHandle. get() resolves both and hands them to
 * newInstance, which calls the view model constructor. create() wraps the Providers, and
 * newInstance takes dependencies that are already resolved.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class EnableTotpFactorViewModel_Factory implements Factory<EnableTotpFactorViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EnableTotpFactorViewModel_Factory(Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EnableTotpFactorViewModel get() {
    // Both Providers are resolved on every call, login operations first and then saved state, so
    // each get() builds a separate view model.
    return newInstance(loginModelProvider.get(), savedStateHandleProvider.get());
  }

  public static EnableTotpFactorViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EnableTotpFactorViewModel_Factory(loginModelProvider, savedStateHandleProvider);
  }

  /**
   * The arguments are passed to the EnableTotpFactorViewModel constructor by position and must
   * follow its parameter order.
   */
  public static EnableTotpFactorViewModel newInstance(LoginModelOperations loginModel,
      SavedStateHandle savedStateHandle) {
    return new EnableTotpFactorViewModel(loginModel, savedStateHandle);
  }
}
