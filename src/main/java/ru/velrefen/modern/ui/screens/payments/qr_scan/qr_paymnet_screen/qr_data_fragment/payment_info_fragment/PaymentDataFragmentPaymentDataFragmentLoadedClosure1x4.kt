/*
 * Takes any String argument, discards it and returns Unit; a single object instance is reused.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment

internal object PaymentDataFragmentPaymentDataFragmentLoadedClosure1x4 : Function1<String, Unit> {
  // No-op selection handler
  override fun invoke(it: String) {
  }
}
