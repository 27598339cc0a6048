/*
 * Plain reducer, not a suspend intent, that returns a copy of the screen state with isAudioEnabled
 * set to the given flag.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class CameraViewScreenViewModelToggleAudioTrackClosure1x1(
    private val isEnabled: Boolean
) : (SimpleContext<CameraViewScreenState>) -> CameraViewScreenState {

    override fun invoke(context: SimpleContext<CameraViewScreenState>): CameraViewScreenState {
        // This sets the flag rather than flipping it, so repeated calls with the same value give
        // the same state.
        return context.state.copy(cameraState = context.state.cameraState.copy(videoSettingsState = context.state.cameraState.videoSettingsState.copy(isAudioEnabled = isEnabled)))
    }
}
