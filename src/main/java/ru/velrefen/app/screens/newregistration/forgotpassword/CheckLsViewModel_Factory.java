/*
 * Builds CheckLsViewModel instances for Dagger. get takes a LoginModelOperations from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class CheckLsViewModel_Factory implements Factory<CheckLsViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public CheckLsViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public CheckLsViewModel get() {
    // The provider is queried on every call, and a new view model is constructed each time.
    return newInstance(loginModelProvider.get());
  }

  public static CheckLsViewModel_Factory create(Provider<LoginModelOperations> loginModelProvider) {
    return new CheckLsViewModel_Factory(loginModelProvider);
  }

  public static CheckLsViewModel newInstance(LoginModelOperations loginModel) {
    return new CheckLsViewModel(loginModel);
  }
}
