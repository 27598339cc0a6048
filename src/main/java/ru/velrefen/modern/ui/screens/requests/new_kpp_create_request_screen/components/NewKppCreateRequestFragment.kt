/*
 * Builds the scrollable form for creating a pass request, with sections for address, dates,
 * visitors, optional transport and optional dynamic fields, followed by a send button. The form
 * keeps almost no state of its own. Every value it shows comes from NewKppCreateRequestState or
 * dynamicFieldsList, and every edit goes back out through a callback so the caller can update
 * state and recompose. The one local value is the dynamic field order held across an image pick:
 * adding a document stores that order and opens the system content picker, and the picker result
 * is reported together with the stored order.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import java.util.Date
import ru.velrefen.data.model.Transport
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.modern.ui.components.datefields.OnDateSelectListener
import ru.velrefen.modern.ui.components.dynamic_fields.DynamicFieldsFragment
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragment

/**
 * Error flags such as isDateError, isVisitorError and isTransportError are read from state and
 * passed down as they are; no validation happens here.
 */
@Composable
fun NewKppCreateRequestFragment(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    state: NewKppCreateRequestState,
    onVisitorNameValueChange: (visitorOrder: Long?, name: String) -> Unit,
    onVisitorEmailValueChange: (visitorOrder: Long?, email: String) -> Unit,
    onAddVisitorClick: () -> Unit,
    onDeleteVisitorClick: (visitorOrder: Long?) -> Unit,
    onTransportNameValueChange: (transportOrder: Long, name: String) -> Unit,
    onTransportNumberValueChange: (transportOrder: Long, number: String) -> Unit,
    onChooseTransportFromSearch: (transportOrder: Long, transport: Transport) -> Unit,
    onTransportColorValueChange: (transportOrder: Long, name: String) -> Unit,
    onInternationalNumberChange: (transportOrder: Long, flag: Boolean) -> Unit,
    onAddTransportClick: () -> Unit,
    onDeleteTransportClick: (visitorOrder: Long) -> Unit,
    onReusableClick: (isChecked: Boolean) -> Unit,
    onSetFromDateClick: (year: Int, month: Int, day: Int) -> Unit,
    onSetWhenDateClick: (year: Int, month: Int, day: Int) -> Unit,
    onSetToDateClick: (year: Int, month: Int, day: Int) -> Unit,
    dynamicFieldsList: List<ObjectDynamicField>?,
    isDynamicFieldFillError: Boolean,
    onDynamicFieldValueChange: (fieldOrder: Long, group: String?, date: Date?) -> Unit,
    onDynamicImageAddClick: (fieldOrder: Long, uri: Uri) -> Unit,
    onAddressSelectorClick: () -> Unit,
    onDeleteClick: (fieldOrder: Long) -> Unit,
    onSendRequestClick: () -> Unit
) {
    // Order of the dynamic field the picked image belongs to
    var fieldOrder by rememberSaveable { mutableStateOf(0L) }
    // The GetContent result is null when the user cancels the picker, so nothing is reported in
    // that case. fieldOrder is read when the result arrives, not when the launcher is created, and
    // rememberSaveable keeps it if the activity is recreated while the picker is open.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // Handle the returned Uri
        uri?.let { onDynamicImageAddClick.invoke(fieldOrder, it) }
    }
    // Scroll is applied before padding, so the padding scrolls with the content. spacedBy puts
    // 24dp between each pair of sections, including the spacer and the button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 12.dp, bottom = 32.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        CustomerAddressFragment(
            state = state.customerAddressFragmentState,
            onAddressSelectorClick = onAddressSelectorClick
        )
        // Null dates from state are shown as empty strings, so a request with no dates chosen yet
        // gets three blank date fields.
        NewKppDateFragment(
            activity = activity,
            whenDate = state.whenDate ?: "",
            fromDate = state.fromDate ?: "",
            toDate = state.toDate ?: "",
            isReusablePassAllowed = state.isReusablePassAllowed,
            isMultiUsed = state.isMultiUsed,
            isError = state.isDateError,
            onReusableClick = onReusableClick,
            onDateSelectListener = object : OnDateSelectListener {
                // The main date picker means different things depending on the pass type. With
                // isMultiUsed true, a picked day sets the start of the range through
                // onSetFromDateClick; otherwise it sets the single visit date through
                // onSetWhenDateClick. Year, month and day are passed through unchanged.
                override fun onDateSelect(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    if (state.isMultiUsed) onSetFromDateClick.invoke(year, monthOfYear, dayOfMonth)
                    else onSetWhenDateClick.invoke(year, monthOfYear, dayOfMonth)
                }
            },
            onReusableDateSelectListener = object : OnDateSelectListener {
                // The second picker sets only the end date, and it does so whatever the value of
                // isMultiUsed.
                override fun onDateSelect(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    onSetToDateClick.invoke(year, monthOfYear, dayOfMonth)
                }
            }
        )
        // Visitor orders are Long?, so the name, email and delete callbacks can receive a null
        // order for a visitor.
        NewKppVisitorFragment(
            isError = state.isVisitorError,
            isNewPassNotificationToGuestEnabled = state.isNewPassNotificationToGuestEnabled,
            visitorList = state.showVisitorList,
            onVisitorNameValueChange = onVisitorNameValueChange,
            onVisitorEmailValueChange = onVisitorEmailValueChange,
            onAddClick = onAddVisitorClick,
            onDeleteClick = onDeleteVisitorClick
        )
        // The transport section is left out entirely when car passes are not allowed, so none of
        // its callbacks can fire in that case.
        if (state.isCarPassAllowed) {
            // Both lists are read through .value, so a change to either holder recomposes this
            // section.
            NewKppTransportFragment(
                onTransportNameValueChange = onTransportNameValueChange,
                onTransportNumberValueChange = onTransportNumberValueChange,
                onChooseTransportFromSearch = onChooseTransportFromSearch,
                onTransportColorValueChange = onTransportColorValueChange,
                onInternationalNumberChange = onInternationalNumberChange,
                onAddTransportClick = onAddTransportClick,
                onDeleteClick = onDeleteTransportClick,
                transportList = state.showTransportList.value,
                searchTransportsResult = state.showSearchTransportsResult.value,
                isError = state.isTransportError
            )
        }
        // With a null or empty list the dynamic fields section is skipped, and after this check
        // the list is smart-cast to non-null.
        if (!dynamicFieldsList.isNullOrEmpty())
            DynamicFieldsFragment(
                activity = activity,
                isError = isDynamicFieldFillError,
                dynamicFieldsList = dynamicFieldsList,
                onValueChange = { id, text, date -> if (id != null) onDynamicFieldValueChange(id, text, date) },
                onAddDocumentClick = {
                    fieldOrder = it
                    launcher.launch("image/*")
                },
                onDeleteClick = onDeleteClick,
            )
        Spacer(modifier = Modifier.weight(1f, false))
        // The button only forwards the tap, and its appearance comes entirely from
        // state.buttonState.
        RequestButton(
            modifier = Modifier,
            state = state.buttonState,
            onClick = { onSendRequestClick() }
        )
    }
}
