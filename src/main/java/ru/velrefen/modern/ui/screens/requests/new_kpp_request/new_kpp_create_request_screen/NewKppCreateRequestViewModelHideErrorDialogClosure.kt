/*
 * Hides the error dialog by reducing the state to a copy whose error dialog state is Gone.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.ErrorDialogState

internal class NewKppCreateRequestViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // The button state is not touched here; the error reducer already set it to Loaded
            // when the dialog opened.
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
