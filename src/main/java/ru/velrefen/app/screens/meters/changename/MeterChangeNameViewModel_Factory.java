/*
 * Creates MeterChangeNameViewModel instances from a login model provider. get() reads the provider
 * on each call and builds a new view model through newInstance, so no two calls share a view
 * model.
 */
package ru.velrefen.app.screens.meters.changename;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class MeterChangeNameViewModel_Factory implements Factory<MeterChangeNameViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public MeterChangeNameViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public MeterChangeNameViewModel get() {
    return newInstance(loginModelProvider.get());
  }

  public static MeterChangeNameViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    // Only stores the provider; it is not read until get() is called.
    return new MeterChangeNameViewModel_Factory(loginModelProvider);
  }

  /**
   * Builds the view model from a login model already at hand, with no provider.
   */
  public static MeterChangeNameViewModel newInstance(LoginModelOperations loginModel) {
    return new MeterChangeNameViewModel(loginModel);
  }
}
