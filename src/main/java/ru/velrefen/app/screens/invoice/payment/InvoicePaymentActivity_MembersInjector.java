/*
 * Fills the activity's injected loginModel field from a provider. create builds an injector, and
 * injectMembers calls the static setter for each activity instance.
 */
package ru.velrefen.app.screens.invoice.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class InvoicePaymentActivity_MembersInjector implements MembersInjector<InvoicePaymentActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public InvoicePaymentActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<InvoicePaymentActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new InvoicePaymentActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(InvoicePaymentActivity instance) {
    // The provider is asked for a value on each injection, not once when the injector is built.
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(InvoicePaymentActivity instance,
      LoginModelOperations loginModel) {
    // The field is package-private, so this class has to stay in the same package as the activity.
    instance.loginModel = loginModel;
  }
}
