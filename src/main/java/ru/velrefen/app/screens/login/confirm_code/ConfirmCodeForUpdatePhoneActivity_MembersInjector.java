/*
 * Fills the fields of the phone-update confirm-code activity from three providers. Each
 * injectMembers call reads every provider once and writes the results into the instance. The login
 * model and config manager are inherited fields, so they are set through the parent activity's
 * static helpers. The user model belongs to this subclass and is assigned directly.
 */
package ru.velrefen.app.screens.login.confirm_code;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;

public final class ConfirmCodeForUpdatePhoneActivity_MembersInjector implements MembersInjector<ConfirmCodeForUpdatePhoneActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<UserModelOperations> userModelProvider;

  public ConfirmCodeForUpdatePhoneActivity_MembersInjector(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<UserModelOperations> userModelProvider) {
    this.loginModelProvider = loginModelProvider;
    this.configManagerProvider = configManagerProvider;
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<ConfirmCodeForUpdatePhoneActivity> create(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<UserModelOperations> userModelProvider) {
    return new ConfirmCodeForUpdatePhoneActivity_MembersInjector(loginModelProvider, configManagerProvider, userModelProvider);
  }

  @Override
  public void injectMembers(ConfirmCodeForUpdatePhoneActivity instance) {
    // The two inherited fields are written through ConfirmCodeActivity_MembersInjector's helpers
    // before this class's own field, so the parent's part of the activity is filled first.
    ConfirmCodeActivity_MembersInjector.injectLoginModel(instance, loginModelProvider.get());
    ConfirmCodeActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * Direct field assignment, so userModel must not be private to the activity; the value is stored
   * as given, with no null check.
   */
  public static void injectUserModel(ConfirmCodeForUpdatePhoneActivity instance,
      UserModelOperations userModel) {
    instance.userModel = userModel;
  }
}
