/*
 * One-off actions of the new request screen, delivered once rather than kept in state.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

/**
 * One-off actions of the new request screen, handled by its navigation content.
 */
sealed interface NewRequestSideEffect {

    data object BackPressed : NewRequestSideEffect

    /**
     * The limit handed to the image picker. ShowDocumentPicker carries the same kind of limit for
     * documents.
     */
    class ShowImagePicker(val allowedAttachmentsCount: Int) : NewRequestSideEffect

    class ShowDocumentPicker(val allowedAttachmentsCount: Int) : NewRequestSideEffect

    data object ShowCamera : NewRequestSideEffect

    /**
     * textResourceId is a string resource id shown with the permission request.
     */
    class OpenPermissionsActivity(val permissions: Array<String>, val textResourceId: Int) : NewRequestSideEffect

    class NavigateToRequestScreen(val requestId: Long) : NewRequestSideEffect

    class OpenUrlSideEffect(val link: String) : NewRequestSideEffect

    /**
     * Id of the request to open once the review screen is done.
     */
    class NavigateToAppReviewScreen(val requestIdToNavigateAfterReview: Long) : NewRequestSideEffect

    data object NavigateToPaymentsScreen : NewRequestSideEffect

    data object NewRequestCreated : NewRequestSideEffect
}
