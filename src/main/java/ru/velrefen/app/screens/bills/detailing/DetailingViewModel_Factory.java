/*
 * Dagger factory that builds a DetailingViewModel. Each call to get asks loginModelProvider for a
 * value and passes it to newInstance, the same static constructor path that callers without a
 * factory instance can use directly; create just wraps the provider.
 */
package ru.velrefen.app.screens.bills.detailing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class DetailingViewModel_Factory implements Factory<DetailingViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public DetailingViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public DetailingViewModel get() {
    return newInstance(loginModelProvider.get());
  }

  public static DetailingViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new DetailingViewModel_Factory(loginModelProvider);
  }

  public static DetailingViewModel newInstance(LoginModelOperations loginModel) {
    return new DetailingViewModel(loginModel);
  }
}
