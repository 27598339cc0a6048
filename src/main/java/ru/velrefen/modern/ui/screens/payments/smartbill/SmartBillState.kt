/*
 * Parcelable screen state that holds only the error dialog state, which starts as Gone, so it can
 * be written to and read from a Parcel.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

@Parcelize
data class SmartBillState(
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : Parcelable, BaseComposeScreenState
