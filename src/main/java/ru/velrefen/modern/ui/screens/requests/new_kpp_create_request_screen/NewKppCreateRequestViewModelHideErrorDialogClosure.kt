/*
 * Orbit intent body that hides the error dialog by setting its state to Gone and leaves all other
 * screen state as it was.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NewKppCreateRequestViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // Copy keeps every other field, so only the error dialog changes.
            state.copy(errorDialogState = ErrorDialogState.Gone)
        }
    }
}
