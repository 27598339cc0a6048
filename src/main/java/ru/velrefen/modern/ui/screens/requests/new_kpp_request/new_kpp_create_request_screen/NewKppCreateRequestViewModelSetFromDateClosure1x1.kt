/*
 * Reducer that reads fromDate from the view model's newKppRequestModel, formats it with
 * DatesHelper.getFormattedDate and stores the result in state.fromDate, leaving every other state
 * field unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.helpers.DatesHelper

internal class NewKppCreateRequestViewModelSetFromDateClosure1x1(private val viewModel: NewKppCreateRequestViewModel) :
    (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(fromDate = DatesHelper.getFormattedDate(viewModel.newKppRequestModel.fromDate))
    }
}
