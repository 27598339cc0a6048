/*
 * Every user action on the app feedback screen, as sent to its view model.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import android.net.Uri

/**
 * User actions of the app feedback screen.
 */
sealed interface VelrefenAppReviewScreenEvent {

    data object OnBackPressed : VelrefenAppReviewScreenEvent

    class AddPhoto(val uri: Uri) : VelrefenAppReviewScreenEvent

    class RemovePhoto(val uri: Uri) : VelrefenAppReviewScreenEvent

    /**
     * Carries the message itself, because the screen keeps the text locally rather than in view
     * model state.
     */
    class SendReview(val message: String) : VelrefenAppReviewScreenEvent

    data object OnHideErrorDialog : VelrefenAppReviewScreenEvent

    data object OnHideSuccessDialog : VelrefenAppReviewScreenEvent
}
