/*
 * Builds the scrollable form for a new pass request, with sections for destination, dates,
 * visitors, transport and dynamic fields. The only state kept here is the id of the dynamic field
 * waiting for an image. Every edit is passed up through the callbacks, so the caller owns
 * NewKppCreateRequestState and recomposes this function with new values. Date picks are routed to
 * different callbacks depending on state.isMultiUsed. An image pick runs in two steps: the field
 * id is stored, the system content picker is launched, and its result is sent on with the stored
 * id.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import ru.velrefen.domain.models.Address
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.modern.data.model.Transport
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.datefields.OnDateSelectListener
import ru.velrefen.modern.ui.screens.base.DynamicFieldsFragment
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components.NewKppDateFragment
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components.NewKppDestinationFragment
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.NewKppCreateRequestState

/**
 * Reads state only and never changes it. Every id-based callback is forwarded unchanged to the
 * section that raises it.
 */
@Composable
fun NewKppCreateRequestFragment(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    state: NewKppCreateRequestState,
    address: Address?,
    onVisitorNameValueChange: (id: Long?, value: String) -> Unit,
    onVisitorEmailValueChange: (id: Long?, value: String) -> Unit,
    onAddVisitorClick: () -> Unit,
    onDeleteVisitorClick: (id: Long?) -> Unit,

    onTransportNameValueChange: (id: Long, value: String) -> Unit,
    onTransportNumberValueChange: (id: Long, value: String) -> Unit,
    onChooseTransportFromSearch: (id: Long, transport: Transport) -> Unit,
    onTransportColorValueChange: (id: Long, value: String) -> Unit,
    onInternationalNumberChange: (id: Long, isInternational: Boolean) -> Unit,
    onAddTransportClick: () -> Unit,
    onDeleteTransportClick: (id: Long) -> Unit,

    onReusableClick: (Boolean) -> Unit,
    onSetFromDateClick: (Int, Int, Int) -> Unit,
    onSetWhenDateClick: (Int, Int, Int) -> Unit,
    onSetToDateClick: (Int, Int, Int) -> Unit,

    dynamicFieldsList: List<ObjectDynamicField>?,
    isDynamicFieldFillError: Boolean,
    onDynamicFieldValueChange: (id: Long, value: String?, dataTime: Date?) -> Unit,
    onDynamicImageAddClick: (fieldId: Long, image: Uri) -> Unit,
) {
    // Dynamic field that the picked photo belongs to
    var fieldOrder by rememberSaveable { mutableStateOf(0L) }
    // fieldOrder is saveable, so the id chosen before launch is kept if the screen is recreated
    // while the picker is open. A null uri, as on cancel, is ignored and no callback fires.
    val dynamicPhotoPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri -> if (uri != null) onDynamicImageAddClick(fieldOrder, uri) }
    )

    // The whole form scrolls as one column, and sections are separated by 24dp spacers.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The destination section appears only when both address and its location are non-null.
        // Its spacer sits inside the let, so no gap is left when it is absent.
        address?.location?.let {
            NewKppDestinationFragment(
                address = it,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        // Null dates are passed as empty strings so the date section always gets non-null text.
        NewKppDateFragment(
            activity = activity,
            whenDate = state.whenDate ?: "",
            fromDate = state.fromDate ?: "",
            toDate = state.toDate ?: "",
            isReusablePassAllowed = state.isReusablePassAllowed,
            isMultiUsed = state.isMultiUsed,
            isError = state.isDateError,
            onReusableClick = onReusableClick,
            onDateSelectListener = OnDateSelectListener { year, month, dayOfMonth ->
                if (state.isMultiUsed) onSetFromDateClick.invoke(year, month, dayOfMonth)
                else onSetWhenDateClick.invoke(year, month, dayOfMonth)
            },
            onReusableDateSelectListener = OnDateSelectListener { year, month, dayOfMonth ->
                onSetToDateClick.invoke(year, month, dayOfMonth)
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The visitor section is always shown. Add and delete are handled by the caller, which
        // updates showVisitorList.
        NewKppVisitorFragment(
            visitorList = state.showVisitorList,
            isError = state.isVisitorError,
            isNewPassNotificationToGuestEnabled = state.isNewPassNotificationToGuestEnabled,
            onVisitorNameValueChange = onVisitorNameValueChange,
            onVisitorEmailValueChange = onVisitorEmailValueChange,
            onAddClick = onAddVisitorClick,
            onDeleteClick = onDeleteVisitorClick
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Transport is editable only when car passes are allowed. The lists are read through
        // .value, so changes to them recompose this section.
        if (state.isCarPassAllowed) {
            NewKppTransportFragment(
                transportList = state.showTransportList.value,
                searchTransportsResult = state.showSearchTransportsResult.value,
                isError = state.isTransportError,
                onTransportNameValueChange = onTransportNameValueChange,
                onTransportNumberValueChange = onTransportNumberValueChange,
                onChooseTransportFromSearch = onChooseTransportFromSearch,
                onTransportColorValueChange = onTransportColorValueChange,
                onInternationalNumberChange = onInternationalNumberChange,
                onAddTransportClick = onAddTransportClick,
                onDeleteClick = onDeleteTransportClick
            )
        }

        // This spacer is outside the transport condition, so it stays even when transport is
        // hidden.
        Spacer(modifier = Modifier.height(24.dp))

        // Dynamic fields render only for a non-null, non-empty list.
        if (!dynamicFieldsList.isNullOrEmpty()) {
            DynamicFieldsFragment(
                activity = activity,
                isError = isDynamicFieldFillError,
                dynamicFieldsList = dynamicFieldsList,
                onValueChange = { id, text, date -> if (id != null) onDynamicFieldValueChange(id, text, date) },
                onAddImageClick = {
                    fieldOrder = it ?: 0
                    dynamicPhotoPicker.launch(
                        "image/*"
                    )
                }
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        // Trailing space the height of a large button closes the scrollable content.
        Spacer(modifier = Modifier.height(ButtonHeight.LARGE))
    }
}
