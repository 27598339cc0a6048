/*
 * Switches the revision screen to its waiting placeholder by setting showWaitingPlaceholder to
 * true in an Orbit reduce, leaving every other state field as it was.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RevisionScreenViewModelShowWaitingPlaceholderClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            state.copy(showWaitingPlaceholder = true)
        }
    }
}
