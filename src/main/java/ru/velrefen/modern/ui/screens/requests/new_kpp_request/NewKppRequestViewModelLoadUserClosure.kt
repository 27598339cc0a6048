/*
 * Reducer step for the screen's Orbit container: when invoked, it sets the state through the
 * reducer object NewKppRequestViewModelLoadUserClosure1x1.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewKppRequestViewModelLoadUserClosure :
    suspend (SimpleSyntax<NewKppRequestState, NewKppRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppRequestState, NewKppRequestSideEffect>) {
        syntax.reduce(NewKppRequestViewModelLoadUserClosure1x1)
    }
}
