/*
 * Emits a one-off navigation effect to the item-name entry screen for the payer address field,
 * passing the raw QR string along. The state itself is not touched.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.domain.models_old.QrData

internal class QrScanPaymentScreenViewModelOnAddressItemSelectorItemClickClosure(
    private val qrDataString: String
) : suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        syntax.postSideEffect(
            QrScanPaymentScreenSideEffect.NavigateToQrEnterItemNameScreen(
                qrDataString = qrDataString,
                qrDataFieldTypeId = QrData.ReceiptFields.PAYER_ADDRESS.ordinal
            )
        )
    }
}
