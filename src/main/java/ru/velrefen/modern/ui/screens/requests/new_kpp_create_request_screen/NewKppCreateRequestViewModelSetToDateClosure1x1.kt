/*
 * A reducer that sets toDate from newKppRequestModel.toDate after converting it with
 * DatesHelper.getClientDate, and changes nothing else in the state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.helpers.DatesHelper

internal class NewKppCreateRequestViewModelSetToDateClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // The model is read at reduce time, so callers update it first.
        return reduce.state.copy(
            toDate = DatesHelper.getClientDate(viewModel.newKppRequestModel.toDate)
        )
    }
}
