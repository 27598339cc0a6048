/*
 * Orbit intent body that clears the revision screen's waiting placeholder flag.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RevisionScreenViewModelHideWaitingPlaceholderClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Setting false again when the placeholder is already hidden gives an equal state.
            state.copy(showWaitingPlaceholder = false)
        }
    }
}
