/*
 * Declares one method that fills a PaymentQrWidgetActivity's injected fields.
 */
package ru.velrefen.app.screens.payment_widget.qr;

public interface PaymentQrWidgetActivity_GeneratedInjector {
  void injectPaymentQrWidgetActivity(PaymentQrWidgetActivity paymentQrWidgetActivity);
}
