/*
 * Defines the closed set of events for the new-request screen: attaching and removing photos and
 * documents, the review prompt, address, date and time slot choices, dynamic fields, contact
 * details and permission results. An event with no data is a singleton object, and an event with
 * data is a data class holding the values its handler needs. Because the interface is sealed, a
 * when over it can be exhaustive without an else branch.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.util.Date
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.utils.PermissionsChecker

sealed interface NewRequestScreenEvent {

    /**
     * Carries a PermissionsChecker with the click, so unlike the other click events it is a data
     * class, not an object.
     */
    data class OnAddPhotoClicked(
        val permissionsChecker: PermissionsChecker,
    ): NewRequestScreenEvent

    data object OnOpenImagePicker : NewRequestScreenEvent

    data class OnAddPhotos(val uris: List<Uri>) : NewRequestScreenEvent

    data class OnRemovePhoto(val uri: Uri) : NewRequestScreenEvent

    data object OnAddDocumentClicked : NewRequestScreenEvent

    data class OnAddDocuments(val uris: List<Uri>) : NewRequestScreenEvent

    data class OnRemoveDocument(val uri: Uri) : NewRequestScreenEvent

    data object OnHideButtonListDialog : NewRequestScreenEvent

    /**
     * needToOpenRequest is nullable here and in LaunchReviewFlow, so null is a third value apart
     * from true and false; HideSuccessDialog takes a non-null Boolean.
     */
    data class OnReviewNoButtonClick(val needToOpenRequest: Boolean?) : NewRequestScreenEvent

    data object HideReviewDialog : NewRequestScreenEvent

    /**
     * The FragmentActivity is a constructor property, so it takes part in this event's equals,
     * hashCode and toString.
     */
    data class LaunchReviewFlow(val activity: FragmentActivity, val needToOpenRequest: Boolean?) : NewRequestScreenEvent

    data object OnDebtPayClicked : NewRequestScreenEvent

    data object SendRequest : NewRequestScreenEvent

    data class HideSuccessDialog(val needToOpenRequest: Boolean) : NewRequestScreenEvent

    data object HideErrorDialog : NewRequestScreenEvent

    data object NavigateToRequestScreen : NewRequestScreenEvent

    data object OnAddressSelectorClick : NewRequestScreenEvent

    data object HideAddressSelectorClick : NewRequestScreenEvent

    data class OnAddressSelected(val address: AddressForService) : NewRequestScreenEvent

    data class ShowDateSlotSelector(val activity: FragmentActivity) : NewRequestScreenEvent

    data object ShowTimeSlotSelector : NewRequestScreenEvent

    data object HideTimeSlotSelector : NewRequestScreenEvent

    data class OnTimeSelected(val timeSlot: String) : NewRequestScreenEvent

    data object OnShowCamera : NewRequestScreenEvent

    data object OnBackPressed : NewRequestScreenEvent

    data class OnResetDynamicField(val index: Long) : NewRequestScreenEvent

    /**
     * Both value parameters default to null, so SetDynamicField(5L) carries only the index, with
     * no text and no date.
     */
    data class SetDynamicField(val index: Long, val newValue: String? = null, val date: Date? = null) : NewRequestScreenEvent

    data class OnReceiverToggleClicked(
        val newValue: Boolean,
    ) : NewRequestScreenEvent

    data class SetDescription(
        val text: String,
    ) : NewRequestScreenEvent

    data class SetContactPersonPhone(
        val phone: String,
    ) : NewRequestScreenEvent

    data class SetContactPersonName(
        val name: String,
    ) : NewRequestScreenEvent

    data class OnProductValueCounterChanged(
        val itemCount: Int,
    ) : NewRequestScreenEvent

    /**
     * The flag separates a permanent refusal from an ordinary one.
     */
    data class OnAskCameraPermissions(
        val isPermanentlyDecline: Boolean,
    ) : NewRequestScreenEvent

    data object OnMediaPermissionsGranted : NewRequestScreenEvent
}
