/*
 * Holds all the data QrScanScreen draws: the scanner fragment's state and the error dialog's
 * state. With no arguments it starts as StandBy with the dialog Gone. @Parcelize generates the
 * Parcelable code, so it can be written into a Bundle.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.payments.qr_scan.components.QrScanFragmentState

@Parcelize
data class QrScanScreenState(
    val qrScanFragmentState: QrScanFragmentState = QrScanFragmentState.StandBy,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
