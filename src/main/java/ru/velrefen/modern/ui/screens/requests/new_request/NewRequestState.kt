/*
 * Holds the whole new-request screen state as one immutable, parcelable value: error and
 * placeholder flags, attached documents and photos, dynamic fields, a state per form section, and
 * the visibility state of each sheet and dialog. With the defaults, every section and the order
 * button start as Loading and every overlay as Gone, so a fresh instance describes a screen still
 * loading with nothing open. As a data class it cannot be changed in place; a new state is a new
 * instance, for example from copy.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState
import ru.velrefen.modern.ui.components.dialogs.review_dialog.ReviewDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.requests.components.ServiceNameState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_address_fragment.CustomerAddressFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.description_fragment.DescriptionFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment.ReceiverFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState

/**
 * Parcelize generates the parcel writing and the CREATOR from the primary constructor's
 * properties, so every property type must itself be supported by Parcelize for the state to be
 * saved into a Bundle and restored. errorDialogState is the override required by
 * BaseComposeScreenState. maxFilesCount defaults to 5 but is only stored here; nothing in this
 * class checks it against the size of documentsList or photoList.
 */
@Parcelize
data class NewRequestState(
    val dynamicFieldsFillError: Boolean = false,
    val isDebtorMessageShown: Boolean = false,
    val showWaitingPlaceholder: Boolean = false,

    val documentsList: List<AttachedFile> = emptyList(),
    val photoList: List<AttachedFile> = emptyList(),
    val dynamicFieldsList: List<ObjectDynamicField> = emptyList(),

    val customerAddressFragmentState: CustomerAddressFragmentState = CustomerAddressFragmentState.Loading,
    val descriptionFragmentState: DescriptionFragmentState = DescriptionFragmentState.Loading,
    val serviceState: ServiceState = ServiceState.Loading,
    val timeSlotFragmentState: TimeSlotFragmentState = TimeSlotFragmentState.Loading,
    val receiverFragmentState: ReceiverFragmentState = ReceiverFragmentState(),
    val orderButtonState: OrderButtonState = OrderButtonState.Loading,

    val timeSlotSelectorState: TimeSlotSelectorState = TimeSlotSelectorState.Gone,
    val requestSuccessDialogState: RequestSuccessDialogState = RequestSuccessDialogState.Gone,
    val reviewDialogState: ReviewDialogState = ReviewDialogState.Gone,
    val addressSelectorState: AddressSelectorState = AddressSelectorState.Gone,
    val buttonListDialogState: ButtonListDialogState = ButtonListDialogState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,

    val serviceNameState: ServiceNameState = ServiceNameState(),

    val maxFilesCount: Int = 5
) : BaseComposeScreenState, Parcelable {
    /**
     * Returning 0 declares under the Parcelable contract that the parcelled state carries no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
