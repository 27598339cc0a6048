/*
 * Reduces the state so the rating fragment inside the modal bottom sheet holds the given value.
 * Only that one nested field changes.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RequestScreenViewModelOnRateClickedClosure(
    private val value: Int
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        // Each nested level is copied, so the sibling fields of the sheet and the fragment keep
        // their values. Nothing here checks the value's range.
        syntax.reduce {
            state.copy(
                modalBottomSheetState = state.modalBottomSheetState.copy(
                    rateInfoFragmentState = state.modalBottomSheetState.rateInfoFragmentState.copy(
                        rateValue = value
                    ),
                )
            )
        }
    }
}
