/*
 * Reducer that returns a copy of the screen state whose transport list holder is a new Compose
 * state wrapping the view model's current transportList, with every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelAddTransportClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(
            showTransportList = mutableStateOf(value = viewModel.transportList)
        )
    }
}
