/*
 * One-off actions for the host: go back, start scanning, or open the payment screen.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan

sealed interface QrScanScreenSideEffect {
    data object BackPressed : QrScanScreenSideEffect

    data object StartQrCodeScanProcess : QrScanScreenSideEffect

    /**
     * The data may be null.
     */
    class NavigateToQrScanPaymentScreen(val data: String?) : QrScanScreenSideEffect
}
