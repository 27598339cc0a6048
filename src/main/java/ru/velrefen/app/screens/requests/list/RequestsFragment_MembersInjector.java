/*
 * Dagger members injector for RequestsFragment. It holds a provider for the login model. On
 * injectMembers it takes one instance from that provider and writes it into the fragment's
 * package-visible loginModel field. injectLoginModel sets that field directly, with no provider.
 */
package ru.velrefen.app.screens.requests.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class RequestsFragment_MembersInjector implements MembersInjector<RequestsFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public RequestsFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<RequestsFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new RequestsFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(RequestsFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(RequestsFragment instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
