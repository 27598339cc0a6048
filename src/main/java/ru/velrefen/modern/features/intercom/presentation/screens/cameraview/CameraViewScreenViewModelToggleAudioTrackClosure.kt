/*
 * Flips the audio flag in the camera view's video settings, then posts a side effect so the screen
 * applies the new value.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CameraViewScreenViewModelToggleAudioTrackClosure :
    suspend (SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) {
        // Read once, so the reduced state and the side effect carry the same value: if audio is on
        // now, both get false.
        val audioEnabled = !syntax.state.cameraState.videoSettingsState.isAudioEnabled
        syntax.reduce(CameraViewScreenViewModelToggleAudioTrackClosure1x1(audioEnabled))
        syntax.postSideEffect(CameraViewScreenSideEffect.ToggleAudio(audioEnabled))
    }
}
