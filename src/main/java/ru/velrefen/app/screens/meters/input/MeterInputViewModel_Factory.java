/*
 * Dagger factory for MeterInputViewModel. Each get() asks the held provider for a
 * LoginModelOperations and passes it to the constructor through newInstance.
 */
package ru.velrefen.app.screens.meters.input;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class MeterInputViewModel_Factory implements Factory<MeterInputViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public MeterInputViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public MeterInputViewModel get() {
    return newInstance(loginModelProvider.get());
  }

  /**
   * Only stores the provider. Nothing is requested from it until get() runs.
   */
  public static MeterInputViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new MeterInputViewModel_Factory(loginModelProvider);
  }

  /**
   * Static constructor path that get() uses, and that callers already holding a
   * LoginModelOperations can also use.
   */
  public static MeterInputViewModel newInstance(LoginModelOperations loginModel) {
    return new MeterInputViewModel(loginModel);
  }
}
