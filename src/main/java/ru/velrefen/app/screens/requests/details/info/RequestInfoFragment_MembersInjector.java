/*
 * Fills four dependency fields of RequestInfoFragment from Dagger providers. injectMembers calls
 * get once on each provider, in the order service, request, file, login. It passes each value to a
 * static method that assigns the matching field. Because those methods write the fields directly,
 * the fields cannot be private in the fragment. The static methods also let a caller set one field
 * without any providers.
 */
package ru.velrefen.app.screens.requests.details.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;

public final class RequestInfoFragment_MembersInjector implements MembersInjector<RequestInfoFragment> {
  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<RequestModelOperations> requestModelProvider;

  private final Provider<FileModelOperations> fileModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public RequestInfoFragment_MembersInjector(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<FileModelOperations> fileModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.requestModelProvider = requestModelProvider;
    this.fileModelProvider = fileModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  /**
   * Factory with the same effect as the constructor. It only stores the providers; nothing is
   * fetched from them until injectMembers runs.
   */
  public static MembersInjector<RequestInfoFragment> create(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<FileModelOperations> fileModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new RequestInfoFragment_MembersInjector(serviceModelProvider, requestModelProvider, fileModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(RequestInfoFragment instance) {
    injectServiceModel(instance, serviceModelProvider.get());
    injectRequestModel(instance, requestModelProvider.get());
    injectFileModel(instance, fileModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectServiceModel(RequestInfoFragment instance,
      ServiceModelOperations serviceModel) {
    instance.serviceModel = serviceModel;
  }

  public static void injectRequestModel(RequestInfoFragment instance,
      RequestModelOperations requestModel) {
    instance.requestModel = requestModel;
  }

  public static void injectFileModel(RequestInfoFragment instance, FileModelOperations fileModel) {
    instance.fileModel = fileModel;
  }

  public static void injectLoginModel(RequestInfoFragment instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
