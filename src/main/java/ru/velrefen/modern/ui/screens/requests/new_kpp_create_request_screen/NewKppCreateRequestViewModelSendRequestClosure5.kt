/*
 * An Orbit intent body that updates the screen state through reduce, passing the object
 * NewKppCreateRequestViewModelSendRequestClosure5x1 as the reducer that builds the next state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewKppCreateRequestViewModelSendRequestClosure5 :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce(NewKppCreateRequestViewModelSendRequestClosure5x1)
    }
}
