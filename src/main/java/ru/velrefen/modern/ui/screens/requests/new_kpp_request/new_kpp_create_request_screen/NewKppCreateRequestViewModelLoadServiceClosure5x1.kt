/*
 * Sets the fragment state to Error through Orbit's reduce and keeps every other field. Its body is
 * the same as the 3x1 closure's body.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.NewKppCreateRequestFragmentState

internal class NewKppCreateRequestViewModelLoadServiceClosure5x1 :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // copy with one named argument leaves the rest of the state unchanged.
            state.copy(
                newKppCreateRequestFragmentState = NewKppCreateRequestFragmentState.Error,
            )
        }
    }
}
