/*
 * Sends the current review text to onEvent as a SendReview event.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import androidx.compose.runtime.MutableState

internal class VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x4x1(
    private val onEvent: (VelrefenAppReviewScreenEvent) -> Unit,
    private val messageState: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // messageState is read at call time, not at construction, so the event carries the latest
        // text, which may be empty.
        onEvent(VelrefenAppReviewScreenEvent.SendReview(messageState.value))
    }
}
