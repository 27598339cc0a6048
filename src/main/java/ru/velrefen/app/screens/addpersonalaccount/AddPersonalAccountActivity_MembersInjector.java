/*
 * Fills the loginModel field of an AddPersonalAccountActivity from a Provider held since
 * construction. Dagger calls injectMembers, which takes a value from the provider through get() on
 * each call and passes it to the static injectLoginModel. That static method can also be called on
 * its own to set the field without a provider.
 */
package ru.velrefen.app.screens.addpersonalaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddPersonalAccountActivity_MembersInjector implements MembersInjector<AddPersonalAccountActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public AddPersonalAccountActivity_MembersInjector(
      Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<AddPersonalAccountActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new AddPersonalAccountActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(AddPersonalAccountActivity instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(AddPersonalAccountActivity instance,
      LoginModelOperations loginModel) {
    // Writes the field directly, so loginModel in the activity must stay reachable from this
    // package and cannot be private.
    instance.loginModel = loginModel;
  }
}
