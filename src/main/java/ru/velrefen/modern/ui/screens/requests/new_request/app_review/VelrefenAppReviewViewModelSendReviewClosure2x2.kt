/*
 * Returns the send button to its idle Loaded state with the send_service label. This undoes the
 * Loading state set by VelrefenAppReviewViewModelSendReviewClosure.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class VelrefenAppReviewViewModelSendReviewClosure2x2 :
    suspend (SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) {
        syntax.reduce {
            // Writes the same value as VelrefenAppReviewViewModelInitClosure, so after a send the
            // button looks as it did at start.
            state.copy(sendReviewButtonState = ButtonState.Loaded(UiText.StringResource(R.string.send_service)))
        }
    }
}
