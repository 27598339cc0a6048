/*
 * A suspend function object that asks, through a side effect, for the call history screen of one
 * intercom, identified by the name given when the object is built.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class IntercomsScreenViewModelOnCallsHistoryClickedClosure(
    private val intercomName: String
) : suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        syntax.postSideEffect(IntercomsScreenSideEffect.OpenCallHistoryScreen(intercomName))
    }
}
