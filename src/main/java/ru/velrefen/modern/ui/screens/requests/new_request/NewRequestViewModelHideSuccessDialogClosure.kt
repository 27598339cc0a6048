/*
 * Orbit intent body that sets the request success dialog state to Gone.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState

/**
 * As a suspend function type, an instance can be invoked directly with a SimpleSyntax.
 */
internal class NewRequestViewModelHideSuccessDialogClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce { state.copy(requestSuccessDialogState = RequestSuccessDialogState.Gone) }
    }
}
