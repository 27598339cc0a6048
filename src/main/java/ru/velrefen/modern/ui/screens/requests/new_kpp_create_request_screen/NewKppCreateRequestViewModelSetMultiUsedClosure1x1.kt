/*
 * A reducer that copies newKppRequestModel.isMultiUsed from the view model into the state's
 * isMultiUsed flag, so that the state follows the model once the model has changed.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelSetMultiUsedClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return reduce.state.copy(
            isMultiUsed = viewModel.newKppRequestModel.isMultiUsed
        )
    }
}
