/*
 * Declares a single entry point that injects the fields of an AgreementActivity instance.
 */
package ru.velrefen.app.screens.login.agreement;

public interface AgreementActivity_GeneratedInjector {
  void injectAgreementActivity(AgreementActivity agreementActivity);
}
