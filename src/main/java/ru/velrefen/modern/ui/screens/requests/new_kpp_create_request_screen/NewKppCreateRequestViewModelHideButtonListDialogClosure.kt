/*
 * Serves as an Orbit intent body that updates the screen's state with one reduce call.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewKppCreateRequestViewModelHideButtonListDialogClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        // The passed object is the reducer; the state it returns replaces the current state.
        syntax.reduce(NewKppCreateRequestViewModelHideButtonListDialogClosure1x1)
    }
}
