/*
 * Reducer that opens the modal bottom sheet by copying the nested sheet state, so that sheet's
 * other fields keep their values.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class RequestScreenViewModelShowModalBottomSheetClosure1x1(private val viewModel: RequestScreenViewModel): (SimpleContext<RequestScreenState>) -> RequestScreenState {

    override fun invoke(state: SimpleContext<RequestScreenState>): RequestScreenState {
        // reviewValue is read from the view model's cachedRateInfo when the reducer runs, not when
        // the closure is built.
        return state.state.copy(
            modalBottomSheetState = state.state.modalBottomSheetState.copy(
                isShown = true, reviewValue = viewModel.cachedRateInfo.value
            )
        )
    }
}
