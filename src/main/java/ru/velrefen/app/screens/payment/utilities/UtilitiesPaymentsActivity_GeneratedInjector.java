/*
 * Lets the injection component fill a UtilitiesPaymentsActivity's injected fields.
 */
package ru.velrefen.app.screens.payment.utilities;

public interface UtilitiesPaymentsActivity_GeneratedInjector {
  void injectUtilitiesPaymentsActivity(UtilitiesPaymentsActivity utilitiesPaymentsActivity);
}
