/*
 * Fills the activity's four @Inject fields from providers. injectMembers calls get on each
 * provider once per injection and assigns the result through the static setters. The setters write
 * the package-visible fields directly.
 */
package ru.velrefen.app.screens.adverts.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdvertDetailsActivity_MembersInjector implements MembersInjector<AdvertDetailsActivity> {
  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<APIMethodsNew> apiServiceProvider;

  // Holds the providers without calling them, so no dependency is created until injectMembers
  // runs.
  public AdvertDetailsActivity_MembersInjector(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  // A static factory that returns a new injector over the same four providers.
  public static MembersInjector<AdvertDetailsActivity> create(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<APIMethodsNew> apiServiceProvider) {
    return new AdvertDetailsActivity_MembersInjector(serviceModelProvider, userModelProvider, loginModelProvider, apiServiceProvider);
  }

  // Service, user, login and API dependencies are fetched and set in that order; a provider that
  // throws leaves the later fields unset.
  @Override
  public void injectMembers(AdvertDetailsActivity instance) {
    injectServiceModel(instance, serviceModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  // Each static setter sets one field on its own, so a single dependency can be injected without
  // the others.
  public static void injectServiceModel(AdvertDetailsActivity instance,
      ServiceModelOperations serviceModel) {
    instance.serviceModel = serviceModel;
  }

  public static void injectUserModel(AdvertDetailsActivity instance, UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectLoginModel(AdvertDetailsActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectApiService(AdvertDetailsActivity instance, APIMethodsNew apiService) {
    instance.apiService = apiService;
  }
}
