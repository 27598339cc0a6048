/*
 * Builds ScanQrViewModel instances for the dependency graph. It pulls a LoginModelOperations from
 * the stored provider and passes it to the view model constructor. create wraps a provider in a
 * new factory, and newInstance holds the plain constructor call.
 */
package ru.velrefen.app.screens.newregistration.scan;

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
public final class ScanQrViewModel_Factory implements Factory<ScanQrViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public ScanQrViewModel_Factory(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public ScanQrViewModel get() {
    // Each call asks the provider again and returns a new view model; nothing is cached.
    return newInstance(loginModelProvider.get());
  }

  public static ScanQrViewModel_Factory create(Provider<LoginModelOperations> loginModelProvider) {
    return new ScanQrViewModel_Factory(loginModelProvider);
  }

  public static ScanQrViewModel newInstance(LoginModelOperations loginModel) {
    return new ScanQrViewModel(loginModel);
  }
}
