/*
 * Orbit intent body for the revision screen that sets the new state to whatever the
 * RevisionScreenViewModelSetContactPersonPhoneClosure1x1 reducer returns.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RevisionScreenViewModelSetContactPersonPhoneClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // The reducer is passed as an object value, so this class gives it no data of its own.
        syntax.reduce(RevisionScreenViewModelSetContactPersonPhoneClosure1x1)
    }
}
