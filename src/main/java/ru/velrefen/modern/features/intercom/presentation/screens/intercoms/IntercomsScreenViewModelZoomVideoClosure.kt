/*
 * Toggles full-screen video by flipping isVideoFullScreen inside the nested video settings and
 * leaves every other field of the state as it was.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class IntercomsScreenViewModelZoomVideoClosure :
    suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        // The nested copy is needed because the state is rebuilt rather than changed in place; no
        // side effect is posted for this toggle.
        syntax.reduce {
            state.copy(
                videoSettingsState = state.videoSettingsState.copy(
                    isVideoFullScreen = !state.videoSettingsState.isVideoFullScreen
                )
            )
        }
    }
}
