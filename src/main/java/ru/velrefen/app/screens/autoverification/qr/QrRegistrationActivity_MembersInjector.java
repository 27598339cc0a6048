/*
 * Dagger MembersInjector that fills the activity's loginModel field from a Provider. injectMembers
 * calls the provider's get() on every injection, so whether activities share one instance depends
 * on how that provider is bound.
 */
package ru.velrefen.app.screens.autoverification.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrRegistrationActivity_MembersInjector implements MembersInjector<QrRegistrationActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public QrRegistrationActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<QrRegistrationActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new QrRegistrationActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(QrRegistrationActivity instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Writes the field directly, which works only because loginModel is package-visible in the
  // activity.
  public static void injectLoginModel(QrRegistrationActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
