/*
 * Supplies a NewRequestActivity with its five model dependencies by writing them straight into the
 * activity's fields. The dependency graph builds one injector through create and hands it one
 * Provider per dependency. injectMembers then asks each provider for a value and passes it to the
 * matching static setter. Each provider is asked again on every injectMembers call, so whether two
 * activities share an instance depends on how the provider is scoped, not on this class. The
 * static setters can also be called on their own to fill a single field.
 */
package ru.velrefen.app.screens.requests.new_request;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewRequestActivity_MembersInjector implements MembersInjector<NewRequestActivity> {
  // Providers are stored unqueried; none of them is asked for a value until injectMembers runs.
  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<RequestModelOperations> requestModelProvider;

  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public NewRequestActivity_MembersInjector(Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.requestModelProvider = requestModelProvider;
    this.userModelProvider = userModelProvider;
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  // Static factory equal to the constructor; the arguments keep the same order as the five fields.
  public static MembersInjector<NewRequestActivity> create(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new NewRequestActivity_MembersInjector(serviceModelProvider, requestModelProvider, userModelProvider, configurationItemInfoModelProvider, loginModelProvider);
  }

  // Fields are filled in a fixed order: service, request, user, configuration item info, then
  // login. If a provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(NewRequestActivity instance) {
    injectServiceModel(instance, serviceModelProvider.get());
    injectRequestModel(instance, requestModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectConfigurationItemInfoModel(instance, configurationItemInfoModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Writes the field directly, so serviceModel and the other target fields in NewRequestActivity
  // must stay visible to this package.
  public static void injectServiceModel(NewRequestActivity instance, ServiceModelOperations serviceModel) {
    instance.serviceModel = serviceModel;
  }

  public static void injectRequestModel(NewRequestActivity instance, RequestModelOperations requestModel) {
    instance.requestModel = requestModel;
  }

  public static void injectUserModel(NewRequestActivity instance, UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectConfigurationItemInfoModel(NewRequestActivity instance,
      ConfigurationItemInfoModelOperations configurationItemInfoModel) {
    instance.configurationItemInfoModel = configurationItemInfoModel;
  }

  public static void injectLoginModel(NewRequestActivity instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
