/*
 * Reducer that returns a state copy whose transport list wraps the view model's list.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import androidx.compose.runtime.mutableStateOf

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelAddTransportClosure1x1(private val model: NewKppCreateRequestViewModel) :
    (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // Each call builds a fresh holder around the list as it reads at call time, not at
        // construction.
        return context.state.copy(
            showTransportList = mutableStateOf(model.transportList)
        )
    }
}
