/*
 * Fills the four model fields of a RequestInvoicesFragment. Each field has its own Provider.
 * injectMembers asks every provider for an instance and assigns it through the static inject
 * methods, which write the fragment's package-level fields directly. create is a static factory
 * that does the same as the constructor. The class has to sit in the fragment's package, because
 * the fields have no access modifier.
 */
package ru.velrefen.app.screens.invoice.request;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

/**
 * Unchecked and cast warnings are suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class RequestInvoicesFragment_MembersInjector implements MembersInjector<RequestInvoicesFragment> {
  // Providers are stored and called only at injection time, so each injection gets whatever
  // instance the provider returns at that moment.
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<RequestModelOperations> requestModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public RequestInvoicesFragment_MembersInjector(Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.userModelProvider = userModelProvider;
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.requestModelProvider = requestModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<RequestInvoicesFragment> create(
      Provider<UserModelOperations> userModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new RequestInvoicesFragment_MembersInjector(userModelProvider, configurationItemInfoModelProvider, requestModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(RequestInvoicesFragment instance) {
    // Each provider's get is called once per injection, in the order user, configuration, request,
    // login.
    injectUserModel(instance, userModelProvider.get());
    injectConfigurationItemInfoModel(instance, configurationItemInfoModelProvider.get());
    injectRequestModel(instance, requestModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  // Each static setter assigns one field and needs no injector instance, so a single dependency
  // can be set on its own.
  public static void injectUserModel(RequestInvoicesFragment instance,
      UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectConfigurationItemInfoModel(RequestInvoicesFragment instance,
      ConfigurationItemInfoModelOperations configurationItemInfoModel) {
    instance.configurationItemInfoModel = configurationItemInfoModel;
  }

  public static void injectRequestModel(RequestInvoicesFragment instance,
      RequestModelOperations requestModel) {
    instance.requestModel = requestModel;
  }

  public static void injectLoginModel(RequestInvoicesFragment instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
