/*
 * Sets EnterFlatActivity's only injected field, the login model, with one provider get() per
 * injectMembers call. The static injectLoginModel writes the package-visible field directly, and
 * create is a factory matching the constructor.
 */
package ru.velrefen.app.screens.login.flat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class EnterFlatActivity_MembersInjector
    implements MembersInjector<EnterFlatActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public EnterFlatActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<EnterFlatActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new EnterFlatActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(EnterFlatActivity instance) {
    // A new get() runs on every injectMembers call.
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(EnterFlatActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
