/*
 * Fills the four injected model fields of a SummaryFragment from providers. create returns an
 * instance that holds the providers. Each injectMembers call asks every provider for a value and
 * assigns it through the static setters, which write the fragment's package-visible fields
 * directly.
 */
package ru.velrefen.app.screens.bills.finance_summary;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  // The providers are kept rather than their values, so each injectMembers call gets values from a
  // fresh get().
  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public SummaryFragment_MembersInjector(Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.userModelProvider = userModelProvider;
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<SummaryFragment> create(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new SummaryFragment_MembersInjector(serviceModelProvider, userModelProvider, configurationItemInfoModelProvider, loginModelProvider);
  }

  // Assigns fields in the order service, user, configuration item, login, and calls each
  // provider's get just before its field is written.
  @Override
  public void injectMembers(SummaryFragment instance) {
    injectServiceModel(instance, serviceModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectConfigurationItemInfoModel(instance, configurationItemInfoModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Static, so a caller can set one field without any provider; there is no null check, so a null
  // argument is stored as is.
  public static void injectServiceModel(SummaryFragment instance,
      ServiceModelOperations serviceModel) {
    instance.serviceModel = serviceModel;
  }

  public static void injectUserModel(SummaryFragment instance, UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectConfigurationItemInfoModel(SummaryFragment instance,
      ConfigurationItemInfoModelOperations configurationItemInfoModel) {
    instance.configurationItemInfoModel = configurationItemInfoModel;
  }

  public static void injectLoginModel(SummaryFragment instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
