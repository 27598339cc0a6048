/*
 * Declares the one method a component uses to fill a PaymentBulkUtilitiesWidgetActivity's injected
 * fields.
 */
package ru.velrefen.app.screens.payment_widget.bulk_utilities;

public interface PaymentBulkUtilitiesWidgetActivity_GeneratedInjector {
  void injectPaymentBulkUtilitiesWidgetActivity(
      PaymentBulkUtilitiesWidgetActivity paymentBulkUtilitiesWidgetActivity);
}
