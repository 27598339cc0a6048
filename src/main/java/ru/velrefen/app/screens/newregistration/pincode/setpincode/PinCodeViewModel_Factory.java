/*
 * Builds PinCodeViewModel objects from a provider of LoginModelOperations. create() just wraps
 * that provider. Each get() resolves one login model and passes it to newInstance, which calls the
 * constructor, so every call yields a separate view model.
 */
package ru.velrefen.app.screens.newregistration.pincode.setpincode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class PinCodeViewModel_Factory implements Factory<PinCodeViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public PinCodeViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public PinCodeViewModel get() {
    // The provider is consulted on every call rather than once.
    return newInstance(loginModelProvider.get());
  }

  public static PinCodeViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new PinCodeViewModel_Factory(loginModelProvider);
  }

  public static PinCodeViewModel newInstance(LoginModelOperations loginModel) {
    return new PinCodeViewModel(loginModel);
  }
}
