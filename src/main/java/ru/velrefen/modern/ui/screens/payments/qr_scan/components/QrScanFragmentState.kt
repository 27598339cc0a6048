package ru.velrefen.modern.ui.screens.payments.qr_scan.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of the QR scan intro; it only stands by for the user to start a scan or enter the data by hand.
 */
sealed class QrScanFragmentState : Parcelable {

    /**
     * This is the only state, so every value of this type is StandBy.
     */
    @Parcelize
    data object StandBy : QrScanFragmentState()
}
