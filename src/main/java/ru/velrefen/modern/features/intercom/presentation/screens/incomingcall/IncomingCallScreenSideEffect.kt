/*
 * Defines the closed set of one-off commands for the incoming call flow, kept apart from screen
 * state. Intercom setup carries camera session parameters, and the speaker and microphone commands
 * each carry one on/off flag.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams

sealed interface IncomingCallScreenSideEffect {
    data object Init : IncomingCallScreenSideEffect
    data class InitIntercom(
        val cameraViewParams: CameraVideoSessionParams,
    ) : IncomingCallScreenSideEffect
    data class SetSpeaker(val useSpeaker: Boolean) : IncomingCallScreenSideEffect
    data class SetMicrophone(val isEnabled: Boolean) : IncomingCallScreenSideEffect
    data object HangUp : IncomingCallScreenSideEffect
    data object Answer : IncomingCallScreenSideEffect
}
