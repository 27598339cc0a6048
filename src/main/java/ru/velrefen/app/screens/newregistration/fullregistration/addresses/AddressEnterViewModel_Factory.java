/*
 * Builds AddressEnterViewModel instances for Dagger. get obtains a LoginModelOperations from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class AddressEnterViewModel_Factory implements Factory<AddressEnterViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public AddressEnterViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public AddressEnterViewModel get() {
    // The provider is resolved on every call, so repeated get calls return distinct view model
    // objects.
    return newInstance(loginModelProvider.get());
  }

  public static AddressEnterViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new AddressEnterViewModel_Factory(loginModelProvider);
  }

  public static AddressEnterViewModel newInstance(LoginModelOperations loginModel) {
    return new AddressEnterViewModel(loginModel);
  }
}
