/*
 * Hilt entry point through which the component injects the fields of EmailAgreementActivity.
 */
package ru.velrefen.app.screens.bills.finance_summary.email_agreement;

public interface EmailAgreementActivity_GeneratedInjector {
  void injectEmailAgreementActivity(EmailAgreementActivity emailAgreementActivity);
}
