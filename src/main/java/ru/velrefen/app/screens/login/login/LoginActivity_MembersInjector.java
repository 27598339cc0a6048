/*
 * Sets the two injected fields of a LoginActivity, configManager and then loginModel. It draws
 * each value from a Provider that is passed in at construction. The static inject methods let
 * callers set either field directly without creating an injector.
 */
package ru.velrefen.app.screens.login.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;

/**
 * The order of fields and constructor parameters must match what create passes in, or the two
 * providers would be swapped.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public LoginActivity_MembersInjector(Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.configManagerProvider = configManagerProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new LoginActivity_MembersInjector(configManagerProvider, loginModelProvider);
  }

  /**
   * Each call asks both providers again, so scoping in the providers decides whether activities
   * share instances.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectConfigManager(instance, configManagerProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  /**
   * This writes the field directly, so the field in LoginActivity cannot be private.
   */
  public static void injectConfigManager(LoginActivity instance,
      ConfigurationManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectLoginModel(LoginActivity instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
