/*
 * Builds controllers that confirm a code during a phone update from four providers. Each get()
 * reads the registration data, user model, login model and config manager providers in that order
 * and passes the values to newInstance, which calls the controller constructor. The factory holds
 * only its providers, so each get() returns a new controller. The type parameter V fixes only the
 * view type of the controller it returns.
 */
package ru.velrefen.app.screens.login.confirm_code;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;

public final class CoroutineConfirmCodeForUpdatePhoneController_Factory<V extends ConfirmCodeViewOperations> implements Factory<CoroutineConfirmCodeForUpdatePhoneController<V>> {
  private final Provider<RegistrationData> registrationDataProvider;

  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  public CoroutineConfirmCodeForUpdatePhoneController_Factory(
      Provider<RegistrationData> registrationDataProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    this.registrationDataProvider = registrationDataProvider;
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public CoroutineConfirmCodeForUpdatePhoneController<V> get() {
    // Providers are read on every call, so whether two controllers share a dependency depends on
    // how each provider is scoped, not on this factory.
    return newInstance(registrationDataProvider.get(), userModelProvider.get(), loginModelProvider.get(), configManagerProvider.get());
  }

  /**
   * Only stores the providers; none is read until get() is called.
   */
  public static <V extends ConfirmCodeViewOperations> CoroutineConfirmCodeForUpdatePhoneController_Factory<V> create(
      Provider<RegistrationData> registrationDataProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    return new CoroutineConfirmCodeForUpdatePhoneController_Factory<V>(registrationDataProvider, userModelProvider, loginModelProvider, configManagerProvider);
  }

  /**
   * Builds a controller from values already at hand, with no providers; the argument order must
   * match the controller constructor.
   */
  public static <V extends ConfirmCodeViewOperations> CoroutineConfirmCodeForUpdatePhoneController<V> newInstance(
      RegistrationData registrationData, UserModelOperations userModel,
      LoginModelOperations loginModel, ConfigurationManager configManager) {
    return new CoroutineConfirmCodeForUpdatePhoneController<V>(registrationData, userModel, loginModel, configManager);
  }
}
