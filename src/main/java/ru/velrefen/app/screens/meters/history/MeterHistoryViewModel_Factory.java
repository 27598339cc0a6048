/*
 * Dagger factory for MeterHistoryViewModel. Each get() asks the held provider for a
 * LoginModelOperations and passes it to the constructor through newInstance.
 */
package ru.velrefen.app.screens.meters.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class MeterHistoryViewModel_Factory implements Factory<MeterHistoryViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public MeterHistoryViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public MeterHistoryViewModel get() {
    return newInstance(loginModelProvider.get());
  }

  /**
   * Only stores the provider. Nothing is requested from it until get() runs.
   */
  public static MeterHistoryViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new MeterHistoryViewModel_Factory(loginModelProvider);
  }

  /**
   * Static constructor path that get() uses, and that callers already holding a
   * LoginModelOperations can also use.
   */
  public static MeterHistoryViewModel newInstance(LoginModelOperations loginModel) {
    return new MeterHistoryViewModel(loginModel);
  }
}
