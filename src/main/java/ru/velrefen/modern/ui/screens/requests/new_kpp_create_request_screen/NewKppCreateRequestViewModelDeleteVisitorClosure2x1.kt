/*
 * Reducer that copies the screen state with showVisitorList set to the view model's visitorList,
 * reading that list at the moment it runs.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelDeleteVisitorClosure2x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(showVisitorList = viewModel.visitorList)
    }
}
