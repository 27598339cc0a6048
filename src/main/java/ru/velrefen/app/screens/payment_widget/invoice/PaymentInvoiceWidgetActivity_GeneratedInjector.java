/*
 * Declares one method that fills a PaymentInvoiceWidgetActivity's injected fields.
 */
package ru.velrefen.app.screens.payment_widget.invoice;

public interface PaymentInvoiceWidgetActivity_GeneratedInjector {
  void injectPaymentInvoiceWidgetActivity(PaymentInvoiceWidgetActivity paymentInvoiceWidgetActivity);
}
