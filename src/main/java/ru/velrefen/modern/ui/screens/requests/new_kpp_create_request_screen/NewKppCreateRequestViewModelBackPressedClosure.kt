/*
 * Suspending Orbit block that changes no state and only posts the BackPressed side effect, so
 * whatever collects this container's side effects receives it.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewKppCreateRequestViewModelBackPressedClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.postSideEffect(NewKppCreateRequestSideEffect.BackPressed)
    }
}
