/*
 * Defines the closed set of events a revision screen can emit: text input, photo and document
 * attachments, camera and media permission steps, date and time slot selection, dialog dismissal
 * and refresh. Because the interface is sealed, a `when` over its subtypes can be exhaustive.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import android.net.Uri
import ru.velrefen.utils.PermissionsChecker

sealed interface RevisionScreenEvent {
    data object OnSendRevisionButtonClick : RevisionScreenEvent
    data class SetReason(val text: String) : RevisionScreenEvent
    data class SetContactPersonName(val name: String) : RevisionScreenEvent
    data class SetContactPersonPhone(val phone: String) : RevisionScreenEvent

    data object OnBackPressed : RevisionScreenEvent
    data object OnHideDialog : RevisionScreenEvent
    /**
     * The checker object travels inside the event, so the handler gets it along with the click.
     */
    data class OnAddPhotoClicked(val permissionsChecker: PermissionsChecker) : RevisionScreenEvent
    data class OnAskCameraPermissions(val isPermanentlyDecline: Boolean) : RevisionScreenEvent
    data object OnHideButtonListDialog : RevisionScreenEvent
    data object OnShowCamera : RevisionScreenEvent
    data object OnOpenImagePicker : RevisionScreenEvent
    data object OnMediaPermissionsGranted : RevisionScreenEvent
    /**
     * Removal is identified by the Uri alone, so the handler must match it against the stored
     * attachment Uris.
     */
    data class OnRemovePhoto(val uri: Uri) : RevisionScreenEvent
    data object OnAddDocumentClicked : RevisionScreenEvent
    data class OnRemoveDocument(val uri: Uri) : RevisionScreenEvent
    /**
     * The list is passed as given; nothing here rejects an empty list or duplicate Uris.
     */
    data class OnAddDocuments(val uris: List<Uri>) : RevisionScreenEvent
    data class OnAddPhotos(val uris: List<Uri>) : RevisionScreenEvent

    data class OnReceiverToggleClicked(val newValue: Boolean) : RevisionScreenEvent
    data object OnShowDateSlotSelector : RevisionScreenEvent
    /**
     * Year, month and day arrive as separate Ints with no range check in this type.
     */
    data class OnDateSelected(val year: Int, val monthOfYear: Int, val dayOfMonth: Int) :
        RevisionScreenEvent

    data object OnShowTimeSlotSelector : RevisionScreenEvent
    data object OnHideTimeSlotSelector : RevisionScreenEvent
    data object OnHideErrorDialog : RevisionScreenEvent
    /**
     * The slot is a plain String, and its format is not checked here.
     */
    data class OnTimeSelected(val timeSlot: String) : RevisionScreenEvent
    data object OnRefresh : RevisionScreenEvent
}
