/*
 * Builds ConfirmSecondFactorCodeViewModel instances for dependency injection. The factory keeps a
 * provider of LoginModelOperations, and each get call pulls a value from it and passes it to the
 * view model's constructor.
 */
package ru.velrefen.app.screens.newregistration.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class ConfirmSecondFactorCodeViewModel_Factory implements Factory<ConfirmSecondFactorCodeViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public ConfirmSecondFactorCodeViewModel_Factory(
      Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public ConfirmSecondFactorCodeViewModel get() {
    // A new view model is constructed on every call from whatever the provider returns at that
    // moment, with no caching in this factory.
    return newInstance(loginModelProvider.get());
  }

  public static ConfirmSecondFactorCodeViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new ConfirmSecondFactorCodeViewModel_Factory(loginModelProvider);
  }

  /**
   * Constructs directly from a supplied LoginModelOperations, skipping any provider; get ends up
   * here as well.
   */
  public static ConfirmSecondFactorCodeViewModel newInstance(LoginModelOperations loginModel) {
    return new ConfirmSecondFactorCodeViewModel(loginModel);
  }
}
