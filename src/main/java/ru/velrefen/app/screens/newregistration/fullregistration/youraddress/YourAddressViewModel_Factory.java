/*
 * Builds YourAddressViewModel instances for dependency injection. The factory holds a provider of
 * LoginModelOperations, and each get call fetches a value from it and hands that to the view
 * model's constructor.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.youraddress;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class YourAddressViewModel_Factory implements Factory<YourAddressViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public YourAddressViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public YourAddressViewModel get() {
    // The provider is queried on every call and a fresh view model is constructed each time;
    // nothing is cached here.
    return newInstance(loginModelProvider.get());
  }

  public static YourAddressViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new YourAddressViewModel_Factory(loginModelProvider);
  }

  /**
   * Lets callers that already hold a LoginModelOperations construct directly; get delegates here
   * too.
   */
  public static YourAddressViewModel newInstance(LoginModelOperations loginModel) {
    return new YourAddressViewModel(loginModel);
  }
}
