/*
 * Reducer that takes toDate from the view model's request model at the moment it runs, passes it
 * through DatesHelper.getFormattedDate and places the formatted value in state.toDate.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.helpers.DatesHelper

internal class NewKppCreateRequestViewModelSetToDateClosure1x1(private val viewModel: NewKppCreateRequestViewModel) :
    (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(toDate = DatesHelper.getFormattedDate(viewModel.newKppRequestModel.toDate))
    }
}
