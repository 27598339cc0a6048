/*
 * Sets TenantInfoActivity's loginModel field from a Provider given at construction. The static
 * injectLoginModel writes the field directly, so the field must stay non-private.
 */
package ru.velrefen.app.screens.login.tenant_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class TenantInfoActivity_MembersInjector implements MembersInjector<TenantInfoActivity> {
  private final Provider<LoginModelOperations> loginModelProvider;

  public TenantInfoActivity_MembersInjector(Provider<LoginModelOperations> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<TenantInfoActivity> create(
      Provider<LoginModelOperations> loginModelProvider) {
    return new TenantInfoActivity_MembersInjector(loginModelProvider);
  }

  /**
   * The provider is queried on every injection, so whether activities share one
   * LoginModelOperations depends on its scope.
   */
  @Override
  public void injectMembers(TenantInfoActivity instance) {
    injectLoginModel(instance, loginModelProvider.get());
  }

  public static void injectLoginModel(TenantInfoActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }
}
