/*
 * An intent body that leaves state untouched and only emits the OpenActualRequests side effect,
 * for the screen's side-effect collector to handle.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RevisionScreenViewModelOpenActualRequestsClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // Posting is a one-shot event, so it is not replayed after recomposition the way state
        // would be.
        syntax.postSideEffect(RevisionScreenSideEffect.OpenActualRequests)
    }
}
