/*
 * Reducer mirroring newKppRequestModel.isMultiUsed into state.isMultiUsed, read from the view
 * model at invoke time; copy keeps all other state fields as they were.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelSetMultiUsedClosure1x1(private val viewModel: NewKppCreateRequestViewModel) :
    (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(isMultiUsed = viewModel.newKppRequestModel.isMultiUsed)
    }
}
