/*
 * Dagger factory for MeterListViewModel. Each get() asks both held providers for an instance and
 * hands them to the constructor through newInstance, the user model first and then the login
 * model.
 */
package ru.velrefen.app.screens.meters.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

public final class MeterListViewModel_Factory implements Factory<MeterListViewModel> {
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public MeterListViewModel_Factory(Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public MeterListViewModel get() {
    return newInstance(userModelProvider.get(), loginModelProvider.get());
  }

  /**
   * Only stores the two providers. Neither is queried until get() runs, so building the factory
   * has no side effects on the dependencies.
   */
  public static MeterListViewModel_Factory create(Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new MeterListViewModel_Factory(userModelProvider, loginModelProvider);
  }

  /**
   * Static constructor path that get() uses. Its argument order follows the MeterListViewModel
   * constructor: user model, then login model.
   */
  public static MeterListViewModel newInstance(UserModelOperations userModel,
      LoginModelOperations loginModel) {
    return new MeterListViewModel(userModel, loginModel);
  }
}
