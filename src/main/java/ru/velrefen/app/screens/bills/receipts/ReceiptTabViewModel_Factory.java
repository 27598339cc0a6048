/*
 * Dagger factory that builds ReceiptTabViewModel from a LoginModelOperations provider. get fetches
 * a value from the provider on every call and passes it to newInstance, so each call yields a new
 * view model.
 */
package ru.velrefen.app.screens.bills.receipts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class ReceiptTabViewModel_Factory implements Factory<ReceiptTabViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public ReceiptTabViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public ReceiptTabViewModel get() {
    return newInstance(loginModelProvider.get());
  }

  public static ReceiptTabViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new ReceiptTabViewModel_Factory(loginModelProvider);
  }

  /**
   * A direct constructor call that can be used without a provider.
   */
  public static ReceiptTabViewModel newInstance(LoginModelOperations loginModel) {
    return new ReceiptTabViewModel(loginModel);
  }
}
