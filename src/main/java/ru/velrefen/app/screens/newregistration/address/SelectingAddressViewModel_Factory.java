/*
 * Builds SelectingAddressViewModel instances from two Providers, one for ConfigurationManager and
 * one for LoginModelOperations. get() takes one value from each Provider and passes them to
 * newInstance, which calls the constructor. create() only wraps the Providers, so nothing is
 * resolved until get() runs.
 */
package ru.velrefen.app.screens.newregistration.address;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;

public final class SelectingAddressViewModel_Factory implements Factory<SelectingAddressViewModel> {
  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public SelectingAddressViewModel_Factory(Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.configManagerProvider = configManagerProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public SelectingAddressViewModel get() {
    // The configuration manager is fetched before the login model. Both values are taken again on
    // each call, and newInstance always uses new, so every get() returns a distinct view model.
    return newInstance(configManagerProvider.get(), loginModelProvider.get());
  }

  public static SelectingAddressViewModel_Factory create(
      Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new SelectingAddressViewModel_Factory(configManagerProvider, loginModelProvider);
  }

  public static SelectingAddressViewModel newInstance(ConfigurationManager configManager,
      LoginModelOperations loginModel) {
    return new SelectingAddressViewModel(configManager, loginModel);
  }
}
