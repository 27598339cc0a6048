/*
 * Orbit intent body that sets the review dialog state to Gone.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.review_dialog.ReviewDialogState

internal class NewRequestViewModelHideReviewDialogClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // reduce applies the lambda to the current state, and copy keeps every other field
        // unchanged.
        syntax.reduce { state.copy(reviewDialogState = ReviewDialogState.Gone) }
    }
}
