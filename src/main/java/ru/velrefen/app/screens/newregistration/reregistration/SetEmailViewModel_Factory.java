/*
 * Builds SetEmailViewModel instances for the dependency graph. It takes a LoginModelOperations
 * from the stored provider and hands it to the view model constructor. create wraps a provider in
 * a new factory, and newInstance holds the plain constructor call.
 */
package ru.velrefen.app.screens.newregistration.reregistration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SetEmailViewModel_Factory implements Factory<SetEmailViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public SetEmailViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public SetEmailViewModel get() {
    // Each call asks the provider again and builds a new view model, because nothing is cached.
    return newInstance(loginModelProvider.get());
  }

  public static SetEmailViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new SetEmailViewModel_Factory(loginModelProvider);
  }

  public static SetEmailViewModel newInstance(LoginModelOperations loginModel) {
    return new SetEmailViewModel(loginModel);
  }
}
