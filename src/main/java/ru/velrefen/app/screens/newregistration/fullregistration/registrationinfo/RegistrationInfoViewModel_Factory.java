/*
 * Builds RegistrationInfoViewModel instances for Dagger. get() pulls a LoginModelOperations from
 * the stored provider and hands it to newInstance, which calls the constructor. create() wraps a
 * provider in a new factory, and newInstance also works on its own when the dependency is already
 * available.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class RegistrationInfoViewModel_Factory implements Factory<RegistrationInfoViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public RegistrationInfoViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public RegistrationInfoViewModel get() {
    // The provider is consulted on every call, so repeated get() calls return separate view
    // models.
    return newInstance(loginModelProvider.get());
  }

  public static RegistrationInfoViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new RegistrationInfoViewModel_Factory(loginModelProvider);
  }

  public static RegistrationInfoViewModel newInstance(LoginModelOperations loginModel) {
    return new RegistrationInfoViewModel(loginModel);
  }
}
