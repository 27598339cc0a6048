/*
 * Reducer that wraps the view model's current transportList in a new mutableStateOf and sets it as
 * showTransportList, so the state holds the list as it stands when this reduce runs.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelSetTransportInternationalNumberClosure2x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(showTransportList = mutableStateOf(viewModel.transportList))
    }
}
