/*
 * Builds OnBoardingViewModel objects from a provider of LoginModelOperations. create() only wraps
 * the provider, so nothing is resolved until get() asks it for a value and passes that value to
 * newInstance, which calls the constructor.
 */
package ru.velrefen.app.screens.newregistration.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public OnBoardingViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // Each call builds a new view model, while whether the login model is shared depends on the
    // provider behind it.
    return newInstance(loginModelProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new OnBoardingViewModel_Factory(loginModelProvider);
  }

  public static OnBoardingViewModel newInstance(LoginModelOperations loginModel) {
    return new OnBoardingViewModel(loginModel);
  }
}
