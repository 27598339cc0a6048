/*
 * Holds the whole request screen UI as one immutable value: title, debt warning, request details,
 * invoice and revision buttons, rating info, a dialog and a review bottom sheet. Being a data
 * class, it is changed through copy, and being Parcelable it can be saved and restored.
 */
package ru.velrefen.modern.ui.screens.requests.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseModalBottomSheetStateOperations
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.requests.request.components.ReviewModalBottomSheetState
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragmentState
import ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.RequestInfoFragmentState
import ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton.RequestInvoicesButtonState

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property type
 * must itself be writable by Parcelize, such as another Parcelable.
 */
@Parcelize
data class RequestScreenState(
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val topBarText: String = "",
    val debtWarningMessageState: WarningMessageState = WarningMessageState.Gone,
    val requestInfoFragmentState: RequestInfoFragmentState = RequestInfoFragmentState.Loading,
    val requestInvoicesButtonState: RequestInvoicesButtonState = RequestInvoicesButtonState.Gone,
    val sendToRevisionButtonState: ButtonState = ButtonState.Loading,
    val rateInfoFragmentState: RateInfoFragmentState = RateInfoFragmentState(),
    val dialogState: DialogState = DialogState.Gone,
    override val modalBottomSheetState: ReviewModalBottomSheetState = ReviewModalBottomSheetState()
) : BaseComposeScreenState, Parcelable,
    BaseModalBottomSheetStateOperations
