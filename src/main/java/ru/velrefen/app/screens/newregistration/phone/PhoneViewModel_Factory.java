/*
 * Builds PhoneViewModel objects from two providers, one for ConfigurationManager and one for
 * LoginModelOperations. create() stores the providers without resolving them. get() pulls one
 * value from each and hands both to newInstance, which calls the constructor directly.
 */
package ru.velrefen.app.screens.newregistration.phone;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;

public final class PhoneViewModel_Factory implements Factory<PhoneViewModel> {
  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public PhoneViewModel_Factory(Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.configManagerProvider = configManagerProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public PhoneViewModel get() {
    // The configuration manager is fetched first, then the login model, matching the constructor's
    // parameter order.
    return newInstance(configManagerProvider.get(), loginModelProvider.get());
  }

  public static PhoneViewModel_Factory create(
      Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new PhoneViewModel_Factory(configManagerProvider, loginModelProvider);
  }

  /**
   * Takes already resolved dependencies, so callers with real instances can skip the providers
   * entirely.
   */
  public static PhoneViewModel newInstance(ConfigurationManager configManager,
      LoginModelOperations loginModel) {
    return new PhoneViewModel(configManager, loginModel);
  }
}
