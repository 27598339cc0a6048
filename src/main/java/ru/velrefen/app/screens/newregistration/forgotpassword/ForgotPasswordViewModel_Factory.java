/*
 * Builds ForgotPasswordViewModel instances for Dagger. get fetches a LoginModelOperations from the
 * stored provider and forwards it to newInstance, which invokes the constructor.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public ForgotPasswordViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Each call resolves the provider again and builds a separate view model. newInstance can also
    // be called directly with a LoginModelOperations already in hand.
    return newInstance(loginModelProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new ForgotPasswordViewModel_Factory(loginModelProvider);
  }

  public static ForgotPasswordViewModel newInstance(LoginModelOperations loginModel) {
    return new ForgotPasswordViewModel(loginModel);
  }
}
