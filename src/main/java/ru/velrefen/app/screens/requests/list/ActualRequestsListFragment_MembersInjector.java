/*
 * Fills the current-requests list fragment's serviceModel, requestModel and loginModel fields.
 * injectMembers asks each provider for a value at injection time, in that order. The static
 * per-field methods set one field from a value the caller already holds. All three writes go
 * straight to the fields, which must therefore be non-private in the fragment.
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
public final class ActualRequestsListFragment_MembersInjector implements MembersInjector<ActualRequestsListFragment> {
  // Each provider is kept and asked again on every injectMembers call, so the fragment gets
  // whatever instance the provider returns at that moment.
  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<RequestModelOperations> requestModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public ActualRequestsListFragment_MembersInjector(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.requestModelProvider = requestModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<ActualRequestsListFragment> create(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new ActualRequestsListFragment_MembersInjector(serviceModelProvider, requestModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(ActualRequestsListFragment instance) {
    // All three fields are overwritten on every call.
    injectServiceModel(instance, serviceModelProvider.get());
    injectRequestModel(instance, requestModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectServiceModel(ActualRequestsListFragment instance,
      ServiceModelOperations serviceModel) {
    // Direct field write; the field must not be private.
    instance.serviceModel = serviceModel;
  }

  public static void injectRequestModel(ActualRequestsListFragment instance,
      RequestModelOperations requestModel) {
    instance.requestModel = requestModel;
  }

  public static void injectLoginModel(ActualRequestsListFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
