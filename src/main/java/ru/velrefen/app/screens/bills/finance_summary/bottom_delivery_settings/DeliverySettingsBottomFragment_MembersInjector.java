/*
 * A Dagger members injector fills the three @Inject fields of the fragment from providers.
 * injectMembers calls get on each provider in turn (user, configuration, login) and assigns the
 * result through static helpers, which can also be called on their own. The helpers write the
 * fields directly, so those fields must stay visible within this package.
 */
package ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DeliverySettingsBottomFragment_MembersInjector implements MembersInjector<DeliverySettingsBottomFragment> {
  // A provider is asked for a value on every injectMembers call; whether this yields a new
  // instance depends on how the type is bound.
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public DeliverySettingsBottomFragment_MembersInjector(
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.userModelProvider = userModelProvider;
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<DeliverySettingsBottomFragment> create(
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new DeliverySettingsBottomFragment_MembersInjector(userModelProvider, configurationItemInfoModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(DeliverySettingsBottomFragment instance) {
    // Each field gets exactly one get() per injection, and any earlier value on the instance is
    // overwritten.
    injectUserModel(instance, userModelProvider.get());
    injectConfigurationItemInfoModel(instance, configurationItemInfoModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // The signature names the target field by its fully qualified path, so it must track any rename
  // of the fragment's field.
  @InjectedFieldSignature("ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings.DeliverySettingsBottomFragment.userModel")
  public static void injectUserModel(DeliverySettingsBottomFragment instance,
      UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings.DeliverySettingsBottomFragment.configurationItemInfoModel")
  public static void injectConfigurationItemInfoModel(DeliverySettingsBottomFragment instance,
      ConfigurationItemInfoModelOperations configurationItemInfoModel) {
    instance.configurationItemInfoModel = configurationItemInfoModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings.DeliverySettingsBottomFragment.loginModel")
  public static void injectLoginModel(DeliverySettingsBottomFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
