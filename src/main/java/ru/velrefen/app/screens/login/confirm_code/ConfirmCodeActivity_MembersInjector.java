/*
 * Assigns ConfirmCodeActivity's login model and configuration manager from their providers, with
 * one get() per field on each injectMembers call, login model first. Each static inject method
 * sets a single field and relies on that field being package-visible within the same package.
 * create is simply a factory equal to the constructor.
 */
package ru.velrefen.app.screens.login.confirm_code;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;

public final class ConfirmCodeActivity_MembersInjector
    implements MembersInjector<ConfirmCodeActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  /**
   * Providers are stored, not resolved, so nothing is fetched until injectMembers runs.
   */
  public ConfirmCodeActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    this.loginModelProvider = loginModelProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<ConfirmCodeActivity> create(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    return new ConfirmCodeActivity_MembersInjector(loginModelProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmCodeActivity instance) {
    injectLoginModel(instance, loginModelProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectLoginModel(ConfirmCodeActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectConfigManager(ConfirmCodeActivity instance,
      ConfigurationManager configManager) {
    instance.configManager = configManager;
  }
}
