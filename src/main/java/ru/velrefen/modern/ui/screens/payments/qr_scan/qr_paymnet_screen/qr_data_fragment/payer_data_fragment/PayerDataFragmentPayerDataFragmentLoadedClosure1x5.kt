/*
 * Implements a String-accepting function as one shared object that ignores its argument.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment

/**
 * No-op callback for text changes.
 */
internal object PayerDataFragmentPayerDataFragmentLoadedClosure1x5 : Function1<String, Unit> {
  override fun invoke(it: String) {
  }
}
