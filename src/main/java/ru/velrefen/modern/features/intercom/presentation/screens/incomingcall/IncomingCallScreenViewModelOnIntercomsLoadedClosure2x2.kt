/*
 * Fills the incoming call screen from a loaded intercom in one reduce: stream source type, name,
 * id, provider and a Loaded camera state. The constructor captures the push name, the intercom and
 * the view model. cachedIntercomId is read when the block runs, not when it is built.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment.IntercomCameraFragmentState
import ru.velrefen.modern.features.intercom.presentation.utils.getVideoStreamSourceType

internal class IncomingCallScreenViewModelOnIntercomsLoadedClosure2x2(
    private val intercomNameFromPush: String?,
    private val intercom: Intercom,
    private val viewModel: IncomingCallScreenViewModel
) : suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                videoStreamSourceType = intercom.getVideoStreamSourceType(),
                intercomName = intercomNameFromPush ?: intercom.name,
                // -1 while no intercom id has been cached
                intercomId = viewModel.cachedIntercomId ?: -1L,
                intercomProvider = intercom.provider_2,
                intercomCameraFragmentState = IntercomCameraFragmentState.Loaded
            )
        }
    }
}
