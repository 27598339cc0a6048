/*
 * Orbit intent body that asks the revision screen UI to open the camera.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RevisionScreenViewModelShowCameraClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // Only a one-off side effect is posted, and the state stays as it was.
        syntax.postSideEffect(RevisionScreenSideEffect.ShowCamera)
    }
}
