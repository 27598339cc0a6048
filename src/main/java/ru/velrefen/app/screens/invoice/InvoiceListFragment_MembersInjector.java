/*
 * Fills the fragment's two @Inject fields from Dagger providers. injectMembers takes one value
 * from each provider and assigns it through the static setters, which write the package-visible
 * fields directly.
 */
package ru.velrefen.app.screens.invoice;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvoiceListFragment_MembersInjector implements MembersInjector<InvoiceListFragment> {
  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public InvoiceListFragment_MembersInjector(
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<InvoiceListFragment> create(
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new InvoiceListFragment_MembersInjector(configurationItemInfoModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(InvoiceListFragment instance) {
    injectConfigurationItemInfoModel(instance, configurationItemInfoModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Static so the field can be set without an injector instance. This requires the fragment field
  // to stay non-private.
  public static void injectConfigurationItemInfoModel(InvoiceListFragment instance,
      ConfigurationItemInfoModelOperations configurationItemInfoModel) {
    instance.configurationItemInfoModel = configurationItemInfoModel;
  }

  public static void injectLoginModel(InvoiceListFragment instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
