/*
 * Intent body that leaves state unchanged and only emits BackPressed as a side effect.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RevisionScreenViewModelBackPressedClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // Whatever collects side effects acts on this, since no state is changed here.
        syntax.postSideEffect(RevisionScreenSideEffect.BackPressed)
    }
}
