/*
 * Lets the injection component fill a PaymentBottomFragment's injected fields.
 */
package ru.velrefen.app.screens.payment.bottom;

public interface PaymentBottomFragment_GeneratedInjector {
  void injectPaymentBottomFragment(PaymentBottomFragment paymentBottomFragment);
}
