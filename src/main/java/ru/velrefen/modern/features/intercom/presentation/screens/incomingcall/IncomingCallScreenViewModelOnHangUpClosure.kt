/*
 * Asks the screen to end the call by posting the HangUp side effect. State is left untouched, so
 * the work happens wherever side effects are collected.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class IncomingCallScreenViewModelOnHangUpClosure :
    suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        syntax.postSideEffect(IncomingCallScreenSideEffect.HangUp)
    }
}
