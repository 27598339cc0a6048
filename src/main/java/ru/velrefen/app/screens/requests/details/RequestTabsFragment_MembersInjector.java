/*
 * Dagger members injector that fills RequestTabsFragment's loginModel field from a provider. The
 * field is package-private because this class assigns it directly from the same package.
 */
package ru.velrefen.app.screens.requests.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class RequestTabsFragment_MembersInjector
    implements MembersInjector<RequestTabsFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public RequestTabsFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<RequestTabsFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new RequestTabsFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(RequestTabsFragment instance) {
    // Asks the provider for a value on each injection; whether the value is shared depends on the
    // binding's scope.
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(RequestTabsFragment instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
