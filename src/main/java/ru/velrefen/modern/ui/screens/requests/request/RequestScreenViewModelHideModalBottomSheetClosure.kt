/*
 * Hides the modal bottom sheet through a state reduction.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RequestScreenViewModelHideModalBottomSheetClosure :
    suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.reduce {
            // Only isShown flips to false; the rest of the sheet's state is kept as it was.
            state.copy(
                modalBottomSheetState = state.modalBottomSheetState.copy(isShown = false)
            )
        }
    }
}
