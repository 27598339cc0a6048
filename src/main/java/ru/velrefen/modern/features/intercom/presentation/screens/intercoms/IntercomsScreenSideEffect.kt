/*
 * Lists the one-off events of the intercoms screen as a sealed set, so a `when` over them must
 * handle every case.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams

sealed interface IntercomsScreenSideEffect {
    data class ToggleAudio(val isEnabled: Boolean) : IntercomsScreenSideEffect
    /**
     * Carries the chosen intercom's camera video session parameters.
     */
    data class SelectIntercom(val cameraViewParams: CameraVideoSessionParams) :
        IntercomsScreenSideEffect

    data object BackPressed : IntercomsScreenSideEffect
    data class OpenCallHistoryScreen(
        val intercomName: String
    ) : IntercomsScreenSideEffect
}
