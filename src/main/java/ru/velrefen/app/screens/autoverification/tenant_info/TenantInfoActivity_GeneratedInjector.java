/*
 * Declares the method through which Dagger injects fields into TenantInfoActivity.
 */
package ru.velrefen.app.screens.autoverification.tenant_info;

public interface TenantInfoActivity_GeneratedInjector {
  void injectTenantInfoActivity(TenantInfoActivity tenantInfoActivity);
}
