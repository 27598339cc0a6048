/*
 * Fills the fragment's login model from a provider. injectMembers asks the provider for a value on
 * every call and assigns it directly to the package-visible field. The static injectLoginModel
 * sets a value that the caller already holds, without going through the provider.
 */
package ru.velrefen.app.screens.requests.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class RequestsSearchFragment_MembersInjector implements MembersInjector<RequestsSearchFragment> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public RequestsSearchFragment_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<RequestsSearchFragment> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new RequestsSearchFragment_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(RequestsSearchFragment instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(RequestsSearchFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
