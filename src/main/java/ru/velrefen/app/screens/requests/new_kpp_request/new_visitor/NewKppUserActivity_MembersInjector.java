/*
 * Fills the activity's injected loginModel field from a Provider. injectMembers asks the provider
 * for a value on each call and passes it to the static injectLoginModel, which assigns the field
 * directly. That direct assignment is why the field cannot be private. create is a static factory
 * for the same injector.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class NewKppUserActivity_MembersInjector implements MembersInjector<NewKppUserActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public NewKppUserActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<NewKppUserActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new NewKppUserActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(NewKppUserActivity instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(NewKppUserActivity instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
