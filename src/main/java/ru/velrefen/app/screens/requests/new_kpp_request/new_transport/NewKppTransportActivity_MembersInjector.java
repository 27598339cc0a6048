/*
 * Fills the activity's injected login model field from a provider; create builds an injector
 * around that provider.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;

public final class NewKppTransportActivity_MembersInjector implements MembersInjector<NewKppTransportActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public NewKppTransportActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<NewKppTransportActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new NewKppTransportActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(NewKppTransportActivity instance) {
    // The provider is asked once per injectMembers call, and its answer goes straight into the
    // field.
    injectLoginModel(instance, loginModelProvider.get());
  }

  /**
   * Writes the package-visible field directly, so loginModel must not become private.
   */
  @InjectedFieldSignature("ru.velrefen.app.screens.requests.new_kpp_request.new_transport.NewKppTransportActivity.loginModel")
  public static void injectLoginModel(NewKppTransportActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
