/*
 * Marks a review send as in progress by reducing the state so that only sendReviewButtonState
 * changes, to ButtonState.Loading.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class VelrefenAppReviewViewModelSendReviewClosure :
    suspend (SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) {
        syntax.reduce {
            // The button stays Loading until another reducer, such as
            // VelrefenAppReviewViewModelSendReviewClosure2x2, sets it back to Loaded.
            state.copy(sendReviewButtonState = ButtonState.Loading)
        }
    }
}
