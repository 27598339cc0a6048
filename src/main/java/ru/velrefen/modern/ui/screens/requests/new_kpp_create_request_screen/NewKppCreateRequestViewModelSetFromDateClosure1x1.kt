/*
 * A reducer that sets the state's fromDate to the view model's newKppRequestModel.fromDate after
 * converting it with DatesHelper.getClientDate, keeping every other field of the state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.helpers.DatesHelper

internal class NewKppCreateRequestViewModelSetFromDateClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // The model is read when reduce runs, so it must already hold the new date.
        return reduce.state.copy(
            fromDate = DatesHelper.getClientDate(viewModel.newKppRequestModel.fromDate)
        )
    }
}
