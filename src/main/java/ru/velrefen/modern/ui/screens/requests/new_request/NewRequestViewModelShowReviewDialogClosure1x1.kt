/*
 * Returns a copy of the current state with the review dialog visible and carrying the
 * needToOpenRequest flag; the caller applies the returned state.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.dialogs.review_dialog.ReviewDialogState

internal class NewRequestViewModelShowReviewDialogClosure1x1(private val needToOpenRequest: Boolean) :
    (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState =
        context.state.copy(reviewDialogState = ReviewDialogState.Visible(needToOpenRequest))
}
