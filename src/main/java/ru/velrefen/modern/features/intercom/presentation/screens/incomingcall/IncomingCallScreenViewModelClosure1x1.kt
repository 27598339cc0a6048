/*
 * Collects linphone registration states and, on Ok, runs an intent on the given view model that
 * reduces the screen state to show the control buttons.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import kotlinx.coroutines.flow.FlowCollector
import org.linphone.core.RegistrationState
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class IncomingCallScreenViewModelClosure1x1(
    private val viewModel: IncomingCallScreenViewModel
) : FlowCollector<RegistrationState> {
    // Control buttons become enabled only after a successful registration.
    override suspend fun emit(value: RegistrationState) {
        // Other states change nothing, so buttons already shown stay shown.
        if (value == RegistrationState.Ok) {
            viewModel.intent {
                reduce {
                    state.copy(controlButtonsState = state.controlButtonsState.copy(isVisibility = true))
                }
            }
        }
    }
}
