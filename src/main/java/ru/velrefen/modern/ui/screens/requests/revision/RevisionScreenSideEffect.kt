/*
 * Events a revision screen emits so its host can navigate, pick a date from given slots, request
 * permissions or open an image, camera or document picker.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import ru.velrefen.domain.models_old.DatesTimeSlot

sealed interface RevisionScreenSideEffect {
    data object BackPressed : RevisionScreenSideEffect
    data object OpenActualRequests : RevisionScreenSideEffect
    data class OpenDatePicker(val timeSlots: List<DatesTimeSlot>) : RevisionScreenSideEffect
    /**
     * A plain class, not a data class, so two instances never compare equal, even with the same
     * permissions and text resource.
     */
    class OpenPermissionsActivity(val permissions: Array<String>, val textResourceId: Int) : RevisionScreenSideEffect
    data class ShowImagePicker(val allowedAttachmentsCount: Int) : RevisionScreenSideEffect
    data object ShowCamera : RevisionScreenSideEffect
    data class ShowDocumentPicker(val allowedAttachmentsCount: Int) : RevisionScreenSideEffect
}
