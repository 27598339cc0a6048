/*
 * Switches the screen to its error state. Inside an Orbit intent it reduces the current state to a
 * copy whose fragment state is Error.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.NewKppCreateRequestFragmentState

internal class NewKppCreateRequestViewModelLoadServiceClosure3x1 :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // Only the fragment state is named in copy, so flags and lists set by an earlier load
            // stay as they were after the switch to Error.
            state.copy(
                newKppCreateRequestFragmentState = NewKppCreateRequestFragmentState.Error,
            )
        }
    }
}
