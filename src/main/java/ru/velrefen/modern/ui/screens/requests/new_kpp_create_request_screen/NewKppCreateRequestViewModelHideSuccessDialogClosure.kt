/*
 * Orbit intent body that dismisses the request success dialog by setting its state to Gone within
 * one reduce call.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState

internal class NewKppCreateRequestViewModelHideSuccessDialogClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // Reading state inside reduce uses the current snapshot, and copy changes only the
            // success dialog field.
            state.copy(requestSuccessDialogState = RequestSuccessDialogState.Gone)
        }
    }
}
