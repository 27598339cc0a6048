/*
 * Builds RegistrationInfoViewModel instances for Dagger. get takes a LoginModelOperations from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo;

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
    // The provider is asked again on every call, so each get builds a separate view model around
    // whatever instance the provider returns.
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
