/*
 * Declares the single call that injects a TenantInfoActivity's fields.
 */
package ru.velrefen.app.screens.login.tenant_info;

public interface TenantInfoActivity_GeneratedInjector {
  void injectTenantInfoActivity(TenantInfoActivity tenantInfoActivity);
}
