/*
 * Fills the archived-requests list fragment's serviceModel, requestModel and loginModel fields.
 * injectMembers asks each provider for a value at injection time, in that order. The static
 * per-field methods set one field from a value the caller already holds. Each write goes straight
 * to the field, so none of the three may be private in the fragment.
 */
package ru.velrefen.app.screens.requests.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArchivedRequestsListFragment_MembersInjector implements MembersInjector<ArchivedRequestsListFragment> {
  // Each provider is kept and asked again on every injectMembers call, so the fragment gets
  // whatever instance the provider returns then.
  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<RequestModelOperations> requestModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public ArchivedRequestsListFragment_MembersInjector(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.requestModelProvider = requestModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<ArchivedRequestsListFragment> create(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new ArchivedRequestsListFragment_MembersInjector(serviceModelProvider, requestModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(ArchivedRequestsListFragment instance) {
    // Sets the service model first, then the request model, then the login model; each call
    // overwrites the previous value.
    injectServiceModel(instance, serviceModelProvider.get());
    injectRequestModel(instance, requestModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectServiceModel(ArchivedRequestsListFragment instance,
      ServiceModelOperations serviceModel) {
    // Direct field write; the field must not be private.
    instance.serviceModel = serviceModel;
  }

  public static void injectRequestModel(ArchivedRequestsListFragment instance,
      RequestModelOperations requestModel) {
    instance.requestModel = requestModel;
  }

  public static void injectLoginModel(ArchivedRequestsListFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
