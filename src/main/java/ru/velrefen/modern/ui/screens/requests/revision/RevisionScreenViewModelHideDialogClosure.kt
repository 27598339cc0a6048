/*
 * Runs a single Orbit state reduction on the revision screen, handing the whole state change to a
 * separate reducer object.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RevisionScreenViewModelHideDialogClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // Whatever that reducer returns becomes the new screen state.
        syntax.reduce(RevisionScreenViewModelHideDialogClosure1x1)
    }
}
