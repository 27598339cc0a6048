/*
 * Sets the review screen's starting button state. Inside an Orbit reduce, it copies the current
 * state with the send button Loaded and labelled by the send_service string resource.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class VelrefenAppReviewViewModelInitClosure :
    suspend (SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) {
        syntax.reduce {
            // VelrefenAppReviewViewModelSendReviewClosure2x2 writes this same value, so a change
            // to the label must be made in both places.
            state.copy(sendReviewButtonState = ButtonState.Loaded(UiText.StringResource(R.string.send_service)))
        }
    }
}
