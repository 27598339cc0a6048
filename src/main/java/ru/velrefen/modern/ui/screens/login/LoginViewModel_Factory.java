/*
 * Builds LoginViewModel instances for Dagger. The two providers captured at construction supply
 * the dependencies, get() asks each one for a value, and it hands both to the static newInstance,
 * which calls the view model constructor directly. create() and the public constructor give the
 * same kind of factory.
 */
package ru.velrefen.modern.ui.screens.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.modern.domain.data.repository.AppVersionRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AppVersionRepository> appVersionRepositoryProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public LoginViewModel_Factory(Provider<AppVersionRepository> appVersionRepositoryProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.appVersionRepositoryProvider = appVersionRepositoryProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are queried on every call and newInstance always uses new, so each get()
    // returns a separate LoginViewModel; whether its dependencies are shared depends on the
    // providers passed in.
    return newInstance(appVersionRepositoryProvider.get(), loginModelProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<AppVersionRepository> appVersionRepositoryProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new LoginViewModel_Factory(appVersionRepositoryProvider, loginModelProvider);
  }

  public static LoginViewModel newInstance(AppVersionRepository appVersionRepository,
      LoginModelOperations loginModel) {
    return new LoginViewModel(appVersionRepository, loginModel);
  }
}
