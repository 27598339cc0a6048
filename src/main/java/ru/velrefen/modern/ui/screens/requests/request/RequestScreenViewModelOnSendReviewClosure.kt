/*
 * Switches the bottom sheet's review button to Loading when a review send begins, leaving the rest
 * of the state as it was.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class RequestScreenViewModelOnSendReviewClosure :
    suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        // The success and error reducers in this package both set this button back to the view
        // model's reviewButtonStateLoaded.
        syntax.reduce {
            state.copy(
                modalBottomSheetState = state.modalBottomSheetState.copy(
                    reviewButtonState = ButtonState.Loading
                ),
            )
        }
    }
}
