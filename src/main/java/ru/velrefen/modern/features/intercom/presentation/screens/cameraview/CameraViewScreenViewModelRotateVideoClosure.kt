/*
 * Flips the isVideoRotated flag in the camera's video settings. Each nested level is rebuilt with
 * copy, so that flag is the only field that changes.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CameraViewScreenViewModelRotateVideoClosure :
    suspend (SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) {
        syntax.reduce {
            // Two calls bring the flag back to where it began, for example false, then true, then
            // false.
            state.copy(cameraState = state.cameraState.copy(
                videoSettingsState = state.cameraState.videoSettingsState.copy(
                    isVideoRotated = !state.cameraState.videoSettingsState.isVideoRotated
                )
            ))
        }
    }
}
