/*
 * Builds RequestConnectionViewModel instances for the dependency graph. It takes a
 * LoginModelOperations from the stored provider and passes it to the view model constructor.
 * create wraps a provider in a new factory, and newInstance holds the plain constructor call.
 */
package ru.velrefen.app.screens.newregistration.requestConnection;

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
public final class RequestConnectionViewModel_Factory implements Factory<RequestConnectionViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public RequestConnectionViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public RequestConnectionViewModel get() {
    // Asks the provider again on every call and keeps no cached result, so each call yields a new
    // view model.
    return newInstance(loginModelProvider.get());
  }

  public static RequestConnectionViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new RequestConnectionViewModel_Factory(loginModelProvider);
  }

  public static RequestConnectionViewModel newInstance(LoginModelOperations loginModel) {
    return new RequestConnectionViewModel(loginModel);
  }
}
