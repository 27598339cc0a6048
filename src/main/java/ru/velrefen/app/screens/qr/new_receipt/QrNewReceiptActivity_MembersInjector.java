/*
 * Fills the dependency fields of a QrNewReceiptActivity through Dagger's MembersInjector contract.
 * The constructor or create stores seven providers. injectMembers then asks each provider for a
 * value and passes it to a matching static inject method, which assigns one activity field
 * directly. The static methods can also be called alone to set a single field. The providers are
 * the only state kept, so each injectMembers call invokes get on every provider again.
 */
package ru.velrefen.app.screens.qr.new_receipt;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.ConfigurationItemsUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.PropertiesUseCaseAdapter;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.domain.repository.paymo.PaymoRepository;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;
import ru.velrefen.domain.usecase.paymo.GetUnauthorizedPaymoWidgetUrlUseCase;

public final class QrNewReceiptActivity_MembersInjector implements MembersInjector<QrNewReceiptActivity> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until injectMembers runs
   * on an activity.
   */
  private final Provider<ConfigurationItemsUseCaseAdapter> configurationItemsUseCaseAdapterProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<PaymoRepository> paymoRepositoryProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<UserUseCaseAdapter> userUseCaseAdapterProvider;

  private final Provider<PropertiesUseCaseAdapter> propertiesUseCaseAdapterProvider;

  private final Provider<GetUnauthorizedPaymoWidgetUrlUseCase> getUnauthorizedPaymoWidgetUrlUseCaseProvider;

  public QrNewReceiptActivity_MembersInjector(
      Provider<ConfigurationItemsUseCaseAdapter> configurationItemsUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoRepositoryProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<PropertiesUseCaseAdapter> propertiesUseCaseAdapterProvider,
      Provider<GetUnauthorizedPaymoWidgetUrlUseCase> getUnauthorizedPaymoWidgetUrlUseCaseProvider) {
    this.configurationItemsUseCaseAdapterProvider = configurationItemsUseCaseAdapterProvider;
    this.loginModelProvider = loginModelProvider;
    this.paymoRepositoryProvider = paymoRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.userUseCaseAdapterProvider = userUseCaseAdapterProvider;
    this.propertiesUseCaseAdapterProvider = propertiesUseCaseAdapterProvider;
    this.getUnauthorizedPaymoWidgetUrlUseCaseProvider = getUnauthorizedPaymoWidgetUrlUseCaseProvider;
  }

  /**
   * Static factory that does the same as the constructor. It takes the seven providers in the same
   * positional order.
   */
  public static MembersInjector<QrNewReceiptActivity> create(
      Provider<ConfigurationItemsUseCaseAdapter> configurationItemsUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoRepositoryProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<PropertiesUseCaseAdapter> propertiesUseCaseAdapterProvider,
      Provider<GetUnauthorizedPaymoWidgetUrlUseCase> getUnauthorizedPaymoWidgetUrlUseCaseProvider) {
    return new QrNewReceiptActivity_MembersInjector(configurationItemsUseCaseAdapterProvider, loginModelProvider, paymoRepositoryProvider, configManagerProvider, userUseCaseAdapterProvider, propertiesUseCaseAdapterProvider, getUnauthorizedPaymoWidgetUrlUseCaseProvider);
  }

  @Override
  public void injectMembers(QrNewReceiptActivity instance) {
    // Each provider's get is called once per injection, in this fixed order. If a get throws,
    // fields earlier in the sequence are already assigned and later ones stay untouched.
    injectConfigurationItemsUseCaseAdapter(instance, configurationItemsUseCaseAdapterProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectPaymoRepository(instance, paymoRepositoryProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectUserUseCaseAdapter(instance, userUseCaseAdapterProvider.get());
    injectPropertiesUseCaseAdapter(instance, propertiesUseCaseAdapterProvider.get());
    injectGetUnauthorizedPaymoWidgetUrlUseCase(instance, getUnauthorizedPaymoWidgetUrlUseCaseProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field must be reachable from this package.
   * Every inject method below follows the same pattern and overwrites whatever the field held,
   * with no null check.
   */
  public static void injectConfigurationItemsUseCaseAdapter(QrNewReceiptActivity instance,
      ConfigurationItemsUseCaseAdapter configurationItemsUseCaseAdapter) {
    instance.configurationItemsUseCaseAdapter = configurationItemsUseCaseAdapter;
  }

  public static void injectLoginModel(QrNewReceiptActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectPaymoRepository(QrNewReceiptActivity instance,
      PaymoRepository paymoRepository) {
    instance.paymoRepository = paymoRepository;
  }

  public static void injectConfigManager(QrNewReceiptActivity instance,
      ConfigurationManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectUserUseCaseAdapter(QrNewReceiptActivity instance,
      UserUseCaseAdapter userUseCaseAdapter) {
    instance.userUseCaseAdapter = userUseCaseAdapter;
  }

  public static void injectPropertiesUseCaseAdapter(QrNewReceiptActivity instance,
      PropertiesUseCaseAdapter propertiesUseCaseAdapter) {
    instance.propertiesUseCaseAdapter = propertiesUseCaseAdapter;
  }

  /**
   * The activity later reads this field to obtain the widget URL that the controller uses for
   * payers without an auth token.
   */
  public static void injectGetUnauthorizedPaymoWidgetUrlUseCase(QrNewReceiptActivity instance,
      GetUnauthorizedPaymoWidgetUrlUseCase getUnauthorizedPaymoWidgetUrlUseCase) {
    instance.getUnauthorizedPaymoWidgetUrlUseCase = getUnauthorizedPaymoWidgetUrlUseCase;
  }
}
