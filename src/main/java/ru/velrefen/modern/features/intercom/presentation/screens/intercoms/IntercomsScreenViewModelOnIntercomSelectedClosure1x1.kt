/*
 * Handles an intercom selection by posting a SelectIntercom side effect. Its camera view
 * parameters are built from the chosen intercom and the screen's current audio flag. The state
 * itself is not reduced.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.presentation.utils.toCameraViewParams

internal class IntercomsScreenViewModelOnIntercomSelectedClosure1x1(
    private val intercom: Intercom,
) : suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        // The audio flag is read when the closure runs, so any audio toggle reduced before this
        // point is already reflected here.
        val cameraViewParams = intercom.toCameraViewParams(syntax.state.videoSettingsState.isAudioEnabled)
        syntax.postSideEffect(IntercomsScreenSideEffect.SelectIntercom(cameraViewParams = cameraViewParams))
    }
}
