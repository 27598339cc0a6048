/*
 * Builds SecondFactorChooserBottomViewModel instances for dependency injection. The factory keeps
 * a provider of LoginModelOperations, and on each get call it asks the provider for a value and
 * passes that to the view model's constructor.
 */
package ru.velrefen.app.screens.newregistration.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class SecondFactorChooserBottomViewModel_Factory implements Factory<SecondFactorChooserBottomViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public SecondFactorChooserBottomViewModel_Factory(
      Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public SecondFactorChooserBottomViewModel get() {
    // The provider is consulted on every call and a new view model is constructed each time; the
    // factory caches nothing.
    return newInstance(loginModelProvider.get());
  }

  public static SecondFactorChooserBottomViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new SecondFactorChooserBottomViewModel_Factory(loginModelProvider);
  }

  /**
   * Constructs directly from a given LoginModelOperations without going through a provider; get
   * delegates here as well.
   */
  public static SecondFactorChooserBottomViewModel newInstance(LoginModelOperations loginModel) {
    return new SecondFactorChooserBottomViewModel(loginModel);
  }
}
