/*
 * Reducer that rebuilds the transport list holder: it wraps the view model's current transportList
 * in a new mutableStateOf and puts that holder into a copy of the state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelDeleteTransportClosure2x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {

    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(showTransportList = mutableStateOf(value = viewModel.transportList))
    }
}
