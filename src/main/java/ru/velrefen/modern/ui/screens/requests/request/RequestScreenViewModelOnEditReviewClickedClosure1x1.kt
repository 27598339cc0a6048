/*
 * Computes the next state for editing a review as a plain reducer from SimpleContext to state,
 * unlike the suspend intents beside it.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Reopens the review sheet in edit mode, prefilled with the cached comment.
internal class RequestScreenViewModelOnEditReviewClickedClosure1x1(
    private val viewModel: RequestScreenViewModel
) : (SimpleContext<RequestScreenState>) -> RequestScreenState {

    override fun invoke(context: SimpleContext<RequestScreenState>): RequestScreenState {
        // Rate info is copied from the top-level rateInfoFragmentState into the sheet, with the
        // comment read from cachedRateInfo at call time.
        return context.state.copy(
            modalBottomSheetState = context.state.modalBottomSheetState.copy(
                isShown = true,
                rateInfoFragmentState = context.state.rateInfoFragmentState.copy(
                    isClickable = true,
                    rateComment = viewModel.cachedRateInfo.comment,
                    isRateCommentShown = true
                )
            )
        )
    }
}
