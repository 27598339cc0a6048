/*
 * One-off actions for the screen to carry out rather than lasting state: go to name entry with the
 * QR string and field type id, go to payments, go back, or open the payment widget with a possibly
 * null instance URL.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.QrData

sealed interface QrScanPaymentScreenSideEffect {
    class NavigateToQrEnterItemNameScreen(
        val qrDataString: String,
        val qrDataFieldTypeId: Int
    ) : QrScanPaymentScreenSideEffect

    data object NavigateToPaymentsScreen : QrScanPaymentScreenSideEffect

    data object BackPressed : QrScanPaymentScreenSideEffect

    class OpenPaymentWidget(
        val qrData: QrData,
        val widgetInstanceUrl: String?,
        val paymentInfo: PaymentInfo
    ) : QrScanPaymentScreenSideEffect
}
