/*
 * A suspend action that emits one OpenPaymentWidget side effect carrying the QR data, the widget
 * URL and the payment info. The screen state is left untouched.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.QrData

/**
 * Asks the screen to open the payment widget for the requisites of qrData.
 */
internal class QrScanPaymentScreenViewModelShowPaymentWidgetClosure(
    private val qrData: QrData,
    private val widgetInstanceUrl: String?,
    private val paymentInfo: PaymentInfo,
) : suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // The values sent are those captured at construction. A null widgetInstanceUrl is passed
        // on as null.
        syntax.postSideEffect(QrScanPaymentScreenSideEffect.OpenPaymentWidget(qrData, widgetInstanceUrl, paymentInfo))
    }
}
