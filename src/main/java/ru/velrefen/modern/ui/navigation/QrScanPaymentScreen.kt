/*
 * Route name and result keys for the QR payment scan screen; its QR data key is "qrScanResult",
 * not the "qrDataString" used by QrEnterItemNameScreen.
 */
package ru.velrefen.modern.ui.navigation

object QrScanPaymentScreen : BaseRouteParams {
    const val QR_DATA_STRING = "qrScanResult"
    const val QR_DATA_STRING_RESTORED = "qrDataStringRestored"

    override val ROUTE: String = "QrScanPaymentScreen"
}
