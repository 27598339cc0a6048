/*
 * Handles a click in the service item selector by posting one navigation side effect to the
 * item-name entry screen, with the QR data string passed along unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.QrData

internal class QrScanPaymentScreenViewModelOnServiceItemSelectorItemClickClosure(
    private val qrDataString: String
) : suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    /**
     * The field index sent is the ordinal of ReceiptFields.PURPOSE, so reordering that enum
     * changes the number the target screen receives, while qrDataString is forwarded exactly as
     * captured at construction.
     */
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // Opens the name entry screen for the payment purpose field
        syntax.postSideEffect(
            QrScanPaymentScreenSideEffect.NavigateToQrEnterItemNameScreen(
                qrDataString,
                QrData.ReceiptFields.PURPOSE.ordinal
            )
        )
    }
}
