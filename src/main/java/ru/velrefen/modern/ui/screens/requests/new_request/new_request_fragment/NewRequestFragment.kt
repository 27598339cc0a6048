/*
 * Lays out the new request form as one vertically scrolling column of sections, each fed its own
 * state and callbacks by the caller, with the caller's content placed last. Only the dynamic-field
 * image picker is handled here: the chosen field id is stored, the gallery opens, and the result
 * is reported with that id. Photos and documents share one attachment budget. Their add buttons
 * only send events, so opening those pickers is left to the screen.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import java.util.Date
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.modern.ui.components.dynamic_fields.DynamicFieldsFragment
import ru.velrefen.modern.ui.components.fragments.DocumentsInRequestFragment
import ru.velrefen.modern.ui.components.fragments.PhotoInRequestFragment
import ru.velrefen.modern.ui.screens.requests.new_request.NewRequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.CustomerFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.ReceiverFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.description_fragment.DescriptionFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.description_fragment.DescriptionFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment.ReceiverFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

/**
 * The new request form: address, description, visit time, receiver, the service's own fields,
 * photos and documents, then the content under them (the order button).
 */
@Composable
fun NewRequestFragment(
    activity: FragmentActivity,
    customerAddressFragmentState: CustomerAddressFragmentState,
    descriptionFragmentState: DescriptionFragmentState,
    receiverFragmentState: ReceiverFragmentState,
    timeSlotFragmentState: TimeSlotFragmentState,
    photoList: List<AttachedFile>,
    documentsList: List<AttachedFile>,
    maxFilesCount: Int,
    dynamicFieldsList: List<ObjectDynamicField>,
    dynamicFieldsFillError: Boolean,
    onDescriptionChange: (String) -> Unit,
    onReceiverToggle: (Boolean) -> Unit,
    onDynamicFieldChange: (Long, String?, Date?) -> Unit,
    onDynamicImageAdd: (Long, Uri) -> Unit,
    onDateSelectorClick: () -> Unit,
    onTimeSelectorClick: () -> Unit,
    onAddressSelectorClick: () -> Unit,
    onResetDynamicField: (Long) -> Unit,
    onContactPersonNameChange: (String) -> Unit,
    onContactPersonPhoneChange: (String) -> Unit,
    onEvent: (NewRequestScreenEvent) -> Unit,
    content: @Composable () -> Unit,
) {
    // The field whose image is being picked; the picker reports only the uri.
    val pickedFieldId = remember { mutableLongStateOf(0L) }
    // The picker returns only the uri, so it is paired with the id stored just before launch. A
    // cancelled pick (null uri) reports nothing.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onDynamicImageAdd(pickedFieldId.longValue, it) }
    }
    // verticalScroll lets the whole form scroll as one, and sections sit 24 dp apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        CustomerFragment(
            customerAddressFragmentState = customerAddressFragmentState,
            onAddressSelectorClick = onAddressSelectorClick,
        )
        DescriptionFragment(state = descriptionFragmentState, onValueChange = onDescriptionChange)
        TimeSlotFragment(
            state = timeSlotFragmentState,
            onDateSelectorClick = onDateSelectorClick,
            onTimeSelectorClick = onTimeSelectorClick,
        )
        ReceiverFragment(
            state = receiverFragmentState,
            onNameValueChange = onContactPersonNameChange,
            onPhoneNumberChanged = onContactPersonPhoneChange,
            onToggleClicked = onReceiverToggle,
        )
        // The section is left out entirely when the service has no dynamic fields.
        if (dynamicFieldsList.isNotEmpty()) {
            // Value changes that come with a null id are dropped, since onDynamicFieldChange needs
            // a field id. Setting pickedFieldId before launching ties the picked image to the
            // field that asked for it.
            DynamicFieldsFragment(
                activity = activity,
                isError = dynamicFieldsFillError,
                dynamicFieldsList = dynamicFieldsList,
                onValueChange = { id, text, date -> if (id != null) onDynamicFieldChange(id, text, date) },
                onAddDocumentClick = { id ->
                    pickedFieldId.longValue = id
                    imagePicker.launch("image/*")
                },
                onDeleteClick = onResetDynamicField,
            )
        }
        // One limit covers photos and documents together. With maxFilesCount 10, 3 photos and 2
        // documents, 5 are left. With 10 or more attached, the value is 0 or below and both add
        // buttons are disabled.
        val attachmentsLeft = maxFilesCount - photoList.size - documentsList.size
        // Adding sends OnOpenImagePicker instead of launching a picker here, so opening the image
        // picker goes through the view model. Deleting sends the tapped photo in OnRemovePhoto.
        PhotoInRequestFragment(
            imageList = photoList,
            isEnabled = attachmentsLeft > 0,
            onAddClick = { onEvent(NewRequestScreenEvent.OnOpenImagePicker) },
            onDeleteClick = { onEvent(NewRequestScreenEvent.OnRemovePhoto(it)) },
            maxFilesCount = maxFilesCount,
        )
        // Same pattern as the photos: adding and removing documents both go out as events.
        DocumentsInRequestFragment(
            documentsList = documentsList,
            isEnabled = attachmentsLeft > 0,
            onAddClick = { onEvent(NewRequestScreenEvent.OnAddDocumentClicked) },
            onDeleteClick = { onEvent(NewRequestScreenEvent.OnRemoveDocument(it)) },
            maxFilesCount = maxFilesCount,
        )
        // Placed inside the scrolling column, so it scrolls with the form.
        content()
    }
}
