/*
 * Orbit intent body that turns off the reason error flag in the revision screen state and leaves
 * every other field as it was.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RevisionScreenViewModelSetReasonClosure1x1 :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // copy keeps the rest of the state, so a second run gives the same state.
        syntax.reduce { state.copy(showReasonError = false) }
    }
}
