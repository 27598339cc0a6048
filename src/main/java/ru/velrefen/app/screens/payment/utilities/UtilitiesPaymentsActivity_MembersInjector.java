/*
 * Fills the serviceModel, userModel and loginModel fields of a UtilitiesPaymentsActivity from
 * Dagger providers. The providers are stored at construction or through create. Each injectMembers
 * call fetches one value from each provider, in that order, and assigns it directly to the
 * activity's field through the static helpers, which also work alone with a ready value. Direct
 * assignment needs the fields to be visible from this package. The activity's getController passes
 * all three models to its controller, so they must be set before it runs.
 */
package ru.velrefen.app.screens.payment.utilities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilitiesPaymentsActivity_MembersInjector implements MembersInjector<UtilitiesPaymentsActivity> {
  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public UtilitiesPaymentsActivity_MembersInjector(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.serviceModelProvider = serviceModelProvider;
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<UtilitiesPaymentsActivity> create(
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new UtilitiesPaymentsActivity_MembersInjector(serviceModelProvider, userModelProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(UtilitiesPaymentsActivity instance) {
    // Provider scopes decide whether repeated injections share one instance or receive new ones.
    injectServiceModel(instance, serviceModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectServiceModel(UtilitiesPaymentsActivity instance,
      ServiceModelOperations serviceModel) {
    instance.serviceModel = serviceModel;
  }

  public static void injectUserModel(UtilitiesPaymentsActivity instance,
      UserModelOperations userModel) {
    instance.userModel = userModel;
  }

  public static void injectLoginModel(UtilitiesPaymentsActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
