/*
 * Declares one method that takes a PaymentSingleUtilitiesWidgetActivity and fills in its injected
 * fields.
 */
package ru.velrefen.app.screens.payment_widget.single_utilities;

public interface PaymentSingleUtilitiesWidgetActivity_GeneratedInjector {
  void injectPaymentSingleUtilitiesWidgetActivity(
      PaymentSingleUtilitiesWidgetActivity paymentSingleUtilitiesWidgetActivity);
}
