/*
 * Builds SetPasswordViewModel instances for dependency injection: the factory keeps a provider of
 * LoginModelOperations and, on each get call, asks it for a value and passes that to the view
 * model's constructor.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.setpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public SetPasswordViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // Each call asks the provider again and constructs a new view model, so no instance is cached
    // here.
    return newInstance(loginModelProvider.get());
  }

  public static SetPasswordViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new SetPasswordViewModel_Factory(loginModelProvider);
  }

  /**
   * Static path for callers that already hold a LoginModelOperations; get also routes through it.
   */
  public static SetPasswordViewModel newInstance(LoginModelOperations loginModel) {
    return new SetPasswordViewModel(loginModel);
  }
}
