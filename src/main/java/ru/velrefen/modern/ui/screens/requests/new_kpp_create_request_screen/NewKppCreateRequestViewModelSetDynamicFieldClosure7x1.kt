/*
 * A reducer that copies the current state, sets dynamicFieldsList from the view model's
 * dynamicFieldList and leaves every other field as it was.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelSetDynamicFieldClosure7x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // The view model is read when reduce runs, so dynamicFieldList must already be updated
        // before this reducer is applied.
        return reduce.state.copy(
            dynamicFieldsList = viewModel.dynamicFieldList
        )
    }
}
