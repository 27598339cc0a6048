/*
 * Supplies ConnectionDataViewModel objects to Dagger. get() takes a LoginModelOperations from the
 * stored provider and passes it through newInstance to the constructor. The static create() and
 * newInstance let callers build the factory or the view model directly.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class ConnectionDataViewModel_Factory implements Factory<ConnectionDataViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public ConnectionDataViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public ConnectionDataViewModel get() {
    // The provider is queried on every call, so each get() builds a new view model.
    return newInstance(loginModelProvider.get());
  }

  public static ConnectionDataViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new ConnectionDataViewModel_Factory(loginModelProvider);
  }

  public static ConnectionDataViewModel newInstance(LoginModelOperations loginModel) {
    return new ConnectionDataViewModel(loginModel);
  }
}
