/*
 * Clears the receiver name error flag when the contact name is set. Only the error flag changes
 * here; the state does not store the name value itself, and every other receiver field keeps its
 * value.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RevisionScreenViewModelSetContactPersonNameClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                receiverFragmentState = state.receiverFragmentState.copy(
                    isNameError = false
                )
            )
        }
    }
}
