/*
 * Holds everything the new pass request screen shows: fragment and button loading state, error and
 * success dialogs, the date strings, permission flags, validation error flags, visitors,
 * transports, search results and dynamic fields. Most fields are immutable, so the state changes
 * by making a new instance with copy(). The two MutableState fields are the exception, and copy()
 * shares the same holders between the old and new instances.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import android.os.Parcelable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.modern.data.model.Transport
import ru.velrefen.modern.data.model.Visitor
import ru.velrefen.modern.ui.components.dialogs.ErrorDialogState
import ru.velrefen.modern.ui.components.dialogs.RequestSuccessDialogState
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.NewKppCreateRequestFragmentState
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

/**
 * A fresh instance starts with the fragment and button loading, both dialogs gone, empty rather
 * than null dates, every flag false, one blank Visitor and one blank Transport, and no search
 * results.
 */
@Parcelize
data class NewKppCreateRequestState(
    val newKppCreateRequestFragmentState: NewKppCreateRequestFragmentState =
        NewKppCreateRequestFragmentState.Loading,
    val buttonState: ButtonState = ButtonState.Loading,
    val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val requestSuccessDialogState: RequestSuccessDialogState = RequestSuccessDialogState.Gone,
    val whenDate: String? = "",
    val fromDate: String? = "",
    val toDate: String? = "",
    val isReusablePassAllowed: Boolean = false,
    val isCarPassAllowed: Boolean = false,
    val isMultiUsed: Boolean = false,
    val isDateError: Boolean = false,
    val isVisitorError: Boolean = false,
    val isTransportError: Boolean = false,
    val isDynamicFieldsFillError: Boolean = false,
    val isNewPassNotificationToGuestEnabled: Boolean = false,
    val showVisitorList: List<Visitor> = listOf(Visitor()),
    // Compose state holders are parcelled as raw values
    val showTransportList: @RawValue MutableState<List<Transport>> = mutableStateOf(listOf(Transport())),
    val showSearchTransportsResult: @RawValue MutableState<List<Transport>> = mutableStateOf(listOf()),
    val dynamicFieldsList: List<ObjectDynamicField> = emptyList(),

) : Parcelable
