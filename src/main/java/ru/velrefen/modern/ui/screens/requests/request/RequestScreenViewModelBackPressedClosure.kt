/*
 * Emits a one-off BackPressed side effect through an Orbit intent and leaves screen state
 * untouched, so whoever collects side effects handles the navigation back.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestScreenViewModelBackPressedClosure :
    suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.postSideEffect(
            sideEffect = RequestScreenSideEffect.BackPressed
        )
    }
}
