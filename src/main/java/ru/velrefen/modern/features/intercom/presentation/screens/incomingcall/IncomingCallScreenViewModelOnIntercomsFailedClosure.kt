/*
 * Marks the camera area of the incoming call screen as failed when intercoms could not be loaded,
 * by switching its fragment state to Error.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment.IntercomCameraFragmentState

internal class IncomingCallScreenViewModelOnIntercomsFailedClosure :
    suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        syntax.reduce {
            // Only the camera fragment state changes, so any name, id or provider set earlier
            // stays on screen.
            state.copy(intercomCameraFragmentState = IntercomCameraFragmentState.Error)
        }
    }
}
