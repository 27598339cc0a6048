/*
 * A reducer that wraps the view model's transportList in a new Compose mutableStateOf holder and
 * stores it in a copy of the state as showTransportList.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import androidx.compose.runtime.mutableStateOf

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelSetTransportInternationalNumberClosure2x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // Each call creates a new MutableState holder instead of updating the one the state
        // already holds.
        return reduce.state.copy(
            showTransportList = mutableStateOf(viewModel.transportList)
        )
    }
}
