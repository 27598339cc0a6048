/*
 * Holds the requests screen's whole UI state as one immutable value, with separate states for the
 * active and completed request lists; it changes only by copying, and being Parcelable lets it be
 * saved and restored.
 */
package ru.velrefen.modern.ui.screens.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.requests.components.RequestListFragmentState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

@Parcelize
data class RequestsScreenState(
    val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val addressState: AddressState = AddressState.Loading,
    val addressSelectorState: AddressSelectorState = AddressSelectorState.Gone,
    val actualRequestListFragmentState: RequestListFragmentState = RequestListFragmentState.Loading,
    val completedRequestListFragmentState: RequestListFragmentState = RequestListFragmentState.Loading,
    val isFastTicketCreationUIEnable: Boolean = false,
    val createRequestButton: ButtonState = ButtonState.Loading,
) : Parcelable
