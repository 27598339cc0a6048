/*
 * Switches the screen fragment to Loading through an Orbit reduce, so the screen can show progress
 * while the button and dialog states stay unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.NewKppCreateRequestFragmentState

internal class NewKppCreateRequestViewModelLoadServiceClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // Loading has no payload, so it drops any service held by an earlier Loaded state.
        syntax.reduce { state.copy(newKppCreateRequestFragmentState = NewKppCreateRequestFragmentState.Loading) }
    }
}
