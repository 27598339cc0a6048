/*
 * Holds one composable lambda that draws the card payment screen with fixed sample data. It uses a
 * loaded top bar, a pay button label, and an invoice description filled from testInvoice. A null
 * location becomes an empty string and null services become an empty list. The event handler is a
 * no-op.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import androidx.compose.runtime.Composable
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.bars.TopBarState
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components.InvoiceServiceDescriptionState
import ru.velrefen.utils.tests.testInvoice

/**
 * Its single member is internal, so code outside this module cannot reach it.
 */
object `ComposableSingletons$InvoicePayCardScreenKt` {
  // Preview content of the card payment screen filled with the test invoice
  internal val `lambda-1`: @Composable () -> Unit = {
    InvoicePayCardScreen(
      InvoicePayCardScreenState(
        TopBarState.Loaded("Service name"),
        ButtonState.Loaded(UiText.DynamicString("Pay 10200 P")),
        InvoiceServiceDescriptionState.Loaded(
          testInvoice.getTitle(),
          testInvoice.getStatusStr(),
          testInvoice.getBillNumber(),
          "24 февраля 2022, 11.00 - 12.00",
          testInvoice.itemLocation ?: "",
          testInvoice.billServices ?: emptyList(),
          testInvoice.sum.toString()
        )
      ),
      {}
    )
  }
}
