/*
 * Builds PhoneViewModel instances from a ConfigurationManager Provider and a LoginModelOperations
 * Provider. get() takes one value from each and passes them to newInstance, which calls the
 * constructor. create() only wraps the Providers, so nothing is resolved until get() is called.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.phone;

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
    // Both Providers are read on every call, and newInstance always constructs a fresh
    // PhoneViewModel, so no view model is reused here.
    return newInstance(configManagerProvider.get(), loginModelProvider.get());
  }

  public static PhoneViewModel_Factory create(
      Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new PhoneViewModel_Factory(configManagerProvider, loginModelProvider);
  }

  public static PhoneViewModel newInstance(ConfigurationManager configManager,
      LoginModelOperations loginModel) {
    return new PhoneViewModel(configManager, loginModel);
  }
}
