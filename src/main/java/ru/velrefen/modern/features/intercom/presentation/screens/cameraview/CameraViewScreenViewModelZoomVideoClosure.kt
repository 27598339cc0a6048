/*
 * Toggles the full-screen flag in the camera view's video settings through one Orbit reduce,
 * posting no side effect.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CameraViewScreenViewModelZoomVideoClosure :
    suspend (SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) {
        // Switches the video between full-screen and normal mode
        syntax.reduce {
            // The nested copies rebuild only the path down to the flag, so all other fields of the
            // state, camera state and video settings keep their values.
            state.copy(
                cameraState = state.cameraState.copy(
                    videoSettingsState = state.cameraState.videoSettingsState.copy(
                        isVideoFullScreen = !state.cameraState.videoSettingsState.isVideoFullScreen
                    )
                )
            )
        }
    }
}
