/*
 * One-shot navigation events that a receipts screen emits: open a document viewer, go back, or go
 * to a payment screen.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import ru.velrefen.domain.model.PaymentInfo

sealed interface ReceiptsScreenSideEffect {
    class OpenPdfViewerScreenSideEffect(
        val documentUrl: String,
        val documentName: String,
        val openAsPdf: Boolean
    ) : ReceiptsScreenSideEffect

    data object BackPressed : ReceiptsScreenSideEffect

    /**
     * configurationItemId is nullable, so the payment screen can be opened without one; as a plain
     * class, two such events with equal values still differ.
     */
    class NavigateToPayScreen(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long?
    ) : ReceiptsScreenSideEffect

}
