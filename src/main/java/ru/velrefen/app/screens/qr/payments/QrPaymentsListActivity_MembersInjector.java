/*
 * Dagger members injector that fills the activity's injected loginModel field. injectMembers asks
 * the provider for a value on each call and passes it to the static injectLoginModel. That method
 * writes the field directly, which is why loginModel in the activity is package-visible rather
 * than private. create is a factory equivalent to the constructor.
 */
package ru.velrefen.app.screens.qr.payments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class QrPaymentsListActivity_MembersInjector implements MembersInjector<QrPaymentsListActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public QrPaymentsListActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<QrPaymentsListActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new QrPaymentsListActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(QrPaymentsListActivity instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(QrPaymentsListActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
