/*
 * Flips the isVideoRotated flag in the video settings each time it runs, leaving the rest of the
 * state as it was.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class IntercomsScreenViewModelRotateVideoClosure :
    suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        // The read and the write happen inside one reduce, so the flip uses the state current at
        // that moment. Two calls return the flag to its start.
        syntax.reduce {
            state.copy(
                videoSettingsState = state.videoSettingsState.copy(isVideoRotated = state.videoSettingsState.isVideoRotated.not())
            )
        }
    }
}
