/*
 * Reducer that copies the view model's dynamicFieldList into state.dynamicFieldsList; the field is
 * read at invoke time, so the result reflects the view model when the reduce runs.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelSetDynamicFieldClosure7x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(dynamicFieldsList = viewModel.dynamicFieldList)
    }
}
