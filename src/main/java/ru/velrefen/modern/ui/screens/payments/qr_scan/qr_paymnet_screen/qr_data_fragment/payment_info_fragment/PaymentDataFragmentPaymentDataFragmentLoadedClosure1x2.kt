/*
 * Takes any String and drops it, giving one shared instance for (String) -> Unit parameters.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment

internal object PaymentDataFragmentPaymentDataFragmentLoadedClosure1x2 : Function1<String, Unit> {
  // No-op selection handler
  override fun invoke(it: String) {
  }
}
