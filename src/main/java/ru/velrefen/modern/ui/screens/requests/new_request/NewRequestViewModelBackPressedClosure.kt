/*
 * Only posts the back-pressed side effect and leaves the state untouched, so the actual navigation
 * is up to whoever collects the screen's side effects.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewRequestViewModelBackPressedClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.postSideEffect(NewRequestSideEffect.BackPressed)
    }
}
