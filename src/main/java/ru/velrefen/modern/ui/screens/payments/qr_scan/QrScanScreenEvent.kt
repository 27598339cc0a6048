/*
 * Lists the user actions the QR scan screen can report to its handler, from navigation to the
 * result of a scan.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan

import androidx.activity.result.ActivityResult

sealed class QrScanScreenEvent {
    object OnBackPressed : QrScanScreenEvent()

    object OnHideErrorDialog : QrScanScreenEvent()

    object OnScanQrCodeButtonClick : QrScanScreenEvent()

    object OnEnterManuallyButtonClick : QrScanScreenEvent()

    /**
     * Carries the ActivityResult that the launched activity returned, for the handler to read.
     */
    class OnQrCodeScanFinished(val result: ActivityResult) : QrScanScreenEvent()
}
