/*
 * Fills the five @Inject fields of NewKppRequestActivity from Dagger Provider objects. The
 * injector keeps one provider per field, and injectMembers asks each for a value and passes it to
 * a static setter for that field. The setters assign the fields directly, which works because the
 * fields are package-private and this class is in the same package.
 */
package ru.velrefen.app.screens.requests.new_kpp_request;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.modern.data.model.KppRequestModel;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewKppRequestActivity_MembersInjector implements MembersInjector<NewKppRequestActivity> {
  // Each provider is kept for the injector's lifetime and asked again on every injectMembers call,
  // so whether two activities share an instance depends on the provider's scope.
  private final Provider<KppRequestModel> kppRequestModelProvider;

  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  // Stores the providers without calling them; no value is created until injectMembers runs.
  public NewKppRequestActivity_MembersInjector(Provider<KppRequestModel> kppRequestModelProvider,
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.kppRequestModelProvider = kppRequestModelProvider;
    this.serviceModelProvider = serviceModelProvider;
    this.userModelProvider = userModelProvider;
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  // Static factory that does the same as the constructor, returning the instance as the
  // MembersInjector interface.
  public static MembersInjector<NewKppRequestActivity> create(
      Provider<KppRequestModel> kppRequestModelProvider,
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new NewKppRequestActivity_MembersInjector(kppRequestModelProvider, serviceModelProvider, userModelProvider, configurationItemInfoModelProvider, loginModelProvider);
  }

  // Sets the fields in declaration order, calling get on each provider once. Calling it again on
  // the same activity replaces all five fields with new values from the providers.
  @Override
  public void injectMembers(NewKppRequestActivity instance) {
    injectKppRequestModel(instance, kppRequestModelProvider.get());
    injectServiceModel(instance, serviceModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectConfigurationItemInfoModel(instance, configurationItemInfoModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // The annotation records the fully qualified field this setter writes. Being static, the setter
  // can also assign a value obtained without a provider.
  @InjectedFieldSignature("ru.velrefen.app.screens.requests.new_kpp_request.NewKppRequestActivity.kppRequestModel")
  public static void injectKppRequestModel(NewKppRequestActivity instance,
      KppRequestModel kppRequestModel) {
    instance.kppRequestModel = kppRequestModel;
  }

  // Writes the service model field that initController passes to the controller.
  @InjectedFieldSignature("ru.velrefen.app.screens.requests.new_kpp_request.NewKppRequestActivity.serviceModel")
  public static void injectServiceModel(NewKppRequestActivity instance,
      ServiceModelOperations serviceModel) {
    instance.serviceModel = serviceModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.requests.new_kpp_request.NewKppRequestActivity.userModel")
  public static void injectUserModel(NewKppRequestActivity instance,
      UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  // Writes the configuration item model field; like the others it takes the value as given, with
  // no check for null.
  @InjectedFieldSignature("ru.velrefen.app.screens.requests.new_kpp_request.NewKppRequestActivity.configurationItemInfoModel")
  public static void injectConfigurationItemInfoModel(NewKppRequestActivity instance,
      ConfigurationItemInfoModelOperations configurationItemInfoModel) {
    instance.configurationItemInfoModel = configurationItemInfoModel;
  }

  @InjectedFieldSignature("ru.velrefen.app.screens.requests.new_kpp_request.NewKppRequestActivity.loginModel")
  public static void injectLoginModel(NewKppRequestActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
