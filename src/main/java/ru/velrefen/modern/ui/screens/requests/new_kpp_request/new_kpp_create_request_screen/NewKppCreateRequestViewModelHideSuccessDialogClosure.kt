/*
 * Hides the request success dialog by setting its state to Gone inside an Orbit reduce, so every
 * other screen field keeps its current value.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.RequestSuccessDialogState

internal class NewKppCreateRequestViewModelHideSuccessDialogClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // The reducer reads the state it receives, so the copy starts from the latest state.
        syntax.reduce { state.copy(requestSuccessDialogState = RequestSuccessDialogState.Gone) }
    }
}
