/*
 * Builds EnableOtpAuthFactorViewModel instances for dependency injection. The factory stores a
 * provider of LoginModelOperations, and each get call takes a value from it and passes that to the
 * view model's constructor.
 */
package ru.velrefen.app.screens.newregistration.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class EnableOtpAuthFactorViewModel_Factory implements Factory<EnableOtpAuthFactorViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public EnableOtpAuthFactorViewModel_Factory(
      Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public EnableOtpAuthFactorViewModel get() {
    // Asks the provider on every call and returns a newly constructed view model; nothing is
    // retained between calls.
    return newInstance(loginModelProvider.get());
  }

  public static EnableOtpAuthFactorViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new EnableOtpAuthFactorViewModel_Factory(loginModelProvider);
  }

  /**
   * Builds directly from a given LoginModelOperations, for callers outside the provider path; get
   * delegates here.
   */
  public static EnableOtpAuthFactorViewModel newInstance(LoginModelOperations loginModel) {
    return new EnableOtpAuthFactorViewModel(loginModel);
  }
}
