/*
 * Copies the view model's dynamic field list into state; the list is read when the reducer runs,
 * not when this object is created.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewRequestViewModelSetDynamicFieldClosure7x1(
    private val viewModel: NewRequestViewModel
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        return context.state.copy(
            dynamicFieldsList = viewModel.dynamicFieldList
        )
    }
}
