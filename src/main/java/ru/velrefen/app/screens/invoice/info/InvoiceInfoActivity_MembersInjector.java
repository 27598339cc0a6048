/*
 * Fills the two injected fields of InvoiceInfoActivity from Dagger providers. injectMembers takes
 * one value from each provider and passes it to a static setter, which assigns the activity's
 * package-visible field directly. The activity fields therefore cannot be private, and their names
 * must match what these setters write.
 */
package ru.velrefen.app.screens.invoice.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;

public final class InvoiceInfoActivity_MembersInjector implements MembersInjector<InvoiceInfoActivity> {
  /**
   * Kept rather than resolved once, so each injection asks the provider again.
   */
  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public InvoiceInfoActivity_MembersInjector(
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<InvoiceInfoActivity> create(
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new InvoiceInfoActivity_MembersInjector(configurationItemInfoModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(InvoiceInfoActivity instance) {
    // The configuration model is set first, then the login model; each comes from a fresh get()
    // call on every injection.
    injectConfigurationItemInfoModel(instance, configurationItemInfoModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  /**
   * Static, so a single field can be set without a provider, for example with a hand-made model.
   */
  public static void injectConfigurationItemInfoModel(InvoiceInfoActivity instance,
      ConfigurationItemInfoModelOperations configurationItemInfoModel) {
    instance.configurationItemInfoModel = configurationItemInfoModel;
  }

  public static void injectLoginModel(InvoiceInfoActivity instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
