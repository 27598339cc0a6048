/*
 * A suspend block for an orbit intent that posts an InitIntercom side effect carrying the camera
 * video-session parameters given at construction; the state is not changed.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams

internal class IncomingCallScreenViewModelInitVideoSessionClosure(
    private val cameraViewParams: CameraVideoSessionParams
) : suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        // The same params object held by this instance is passed on each invocation.
        syntax.postSideEffect(
            IncomingCallScreenSideEffect.InitIntercom(
                cameraViewParams = cameraViewParams
            )
        )
    }
}
