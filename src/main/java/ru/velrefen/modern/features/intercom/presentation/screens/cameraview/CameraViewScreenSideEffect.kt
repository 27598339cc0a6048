/*
 * Sealed set of one-off camera screen events, so a when over them can be exhaustive: going back,
 * starting the camera with session parameters, switching audio.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams

sealed interface CameraViewScreenSideEffect {
    data object BackPressed : CameraViewScreenSideEffect

    data class InitCamera(val cameraViewParams: CameraVideoSessionParams) : CameraViewScreenSideEffect

    data class ToggleAudio(val isEnabled: Boolean) : CameraViewScreenSideEffect
}
