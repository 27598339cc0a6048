/*
 * Reducer that copies the current screen state with showVisitorList set to the view model's
 * visitorList as it stands when invoked, while all other fields carry over.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelAddVisitorClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(
            showVisitorList = viewModel.visitorList
        )
    }
}
