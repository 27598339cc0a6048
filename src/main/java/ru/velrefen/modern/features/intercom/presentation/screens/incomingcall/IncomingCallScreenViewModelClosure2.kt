/*
 * A suspend block for an orbit intent that only posts the Init side effect and leaves the screen
 * state untouched; it gets the SimpleSyntax as its sole argument.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class IncomingCallScreenViewModelClosure2 :
    suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        syntax.postSideEffect(IncomingCallScreenSideEffect.Init)
    }
}
