/*
 * Builds LoginPasswordViewModel instances for dependency injection. The factory holds a provider
 * of LoginModelOperations, and each get call fetches a value and passes it to the view model's
 * constructor.
 */
package ru.velrefen.app.screens.newregistration.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class LoginPasswordViewModel_Factory implements Factory<LoginPasswordViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public LoginPasswordViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public LoginPasswordViewModel get() {
    // Each call queries the provider afresh and constructs a new view model, with no caching here.
    return newInstance(loginModelProvider.get());
  }

  public static LoginPasswordViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new LoginPasswordViewModel_Factory(loginModelProvider);
  }

  /**
   * Direct construction from a supplied LoginModelOperations; get also goes through this method.
   */
  public static LoginPasswordViewModel newInstance(LoginModelOperations loginModel) {
    return new LoginPasswordViewModel(loginModel);
  }
}
