/*
 * Fills the loginModel field of an AccountInfoActivity from a Provider held since construction.
 * injectMembers takes a value from the provider through get() on each call and passes it to the
 * static injectLoginModel, which can also set the field directly. Because it writes the field
 * itself, loginModel must not be private.
 */
package ru.velrefen.app.screens.autoverification.account_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public AccountInfoActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<AccountInfoActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new AccountInfoActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(AccountInfoActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
