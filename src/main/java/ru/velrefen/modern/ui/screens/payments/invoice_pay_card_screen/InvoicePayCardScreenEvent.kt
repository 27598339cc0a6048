/*
 * Lists the events the card payment screen can emit, as a sealed set so a when over them can be
 * exhaustive.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import androidx.activity.result.ActivityResult

sealed interface InvoicePayCardScreenEvent {
  /**
   * The only event that carries data; as a plain class, its instances compare by identity.
   */
  class OnPaymentResult(val result: ActivityResult) : InvoicePayCardScreenEvent

  data object OnPayClick : InvoicePayCardScreenEvent

  data object OnHideErrorDialog : InvoicePayCardScreenEvent

  data object OnReceiptClick : InvoicePayCardScreenEvent

  data object OnBackPressed : InvoicePayCardScreenEvent
}
