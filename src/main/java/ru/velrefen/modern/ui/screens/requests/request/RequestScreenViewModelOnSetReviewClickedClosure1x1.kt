/*
 * Builds the state for opening the review sheet. It first updates the view model's cachedRateInfo,
 * then shows the sheet with an editable rating fragment filled from that cache. Calling it changes
 * the cache even if the returned state is discarded.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class RequestScreenViewModelOnSetReviewClickedClosure1x1(
    private val viewModel: RequestScreenViewModel,
    private val value: Int
) : (SimpleContext<RequestScreenState>) -> RequestScreenState {

    override fun invoke(receiver: SimpleContext<RequestScreenState>): RequestScreenState =
        with(receiver) {
            // A rate already set in the fragment wins over the clicked value
            viewModel.cachedRateInfo = viewModel.cachedRateInfo.copy(
                value = if (state.rateInfoFragmentState.rateValue != 0) state.rateInfoFragmentState.rateValue else value
            )
            // With a fragment rate of 4 and a clicked value of 2, the result is 4; with a fragment
            // rate of 0, it is 2. The check reads the top-level rateInfoFragmentState, but the
            // result goes into the sheet's fragment state.
            state.copy(
                modalBottomSheetState = state.modalBottomSheetState.copy(
                    isShown = true,
                    rateInfoFragmentState = state.rateInfoFragmentState.copy(
                        isClickable = true,
                        rateValue = viewModel.cachedRateInfo.value,
                        rateComment = viewModel.cachedRateInfo.comment,
                        isRateCommentShown = true
                    ),
                ),
            )
        }
}
