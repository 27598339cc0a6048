/*
 * Orbit intent body whose whole state change is delegated to the reducer
 * NewRequestViewModelHideErrorDialogClosure1x1; the new NewRequestState is whatever that reducer
 * returns.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewRequestViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce(NewRequestViewModelHideErrorDialogClosure1x1)
    }
}
