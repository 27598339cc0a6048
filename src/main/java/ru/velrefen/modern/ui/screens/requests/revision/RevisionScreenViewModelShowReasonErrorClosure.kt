/*
 * Orbit intent body that sets showReasonError to true and keeps every other state field. Calling
 * it again changes nothing, since the flag is just set to true again.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RevisionScreenViewModelShowReasonErrorClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                showReasonError = true
            )
        }
    }
}
