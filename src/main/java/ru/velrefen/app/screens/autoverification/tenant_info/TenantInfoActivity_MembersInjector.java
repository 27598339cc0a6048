/*
 * Fills TenantInfoActivity's injected field. The instance holds a Provider for
 * LoginModelOperations, and injectMembers asks it for a value on each call. That value goes to the
 * static injectLoginModel, which assigns the activity's package-private loginModel field directly,
 * so callers that already hold a value can use it without a provider.
 */
package ru.velrefen.app.screens.autoverification.tenant_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class TenantInfoActivity_MembersInjector implements MembersInjector<TenantInfoActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public TenantInfoActivity_MembersInjector(
      Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<TenantInfoActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new TenantInfoActivity_MembersInjector(loginModelProvider);
  }

  @Override
  public void injectMembers(TenantInfoActivity instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(TenantInfoActivity instance, LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
