/*
 * Reducer that copies the state with its visitor list set to the view model's visitor list, read
 * when invoked.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelDeleteVisitorClosure2x1(private val model: NewKppCreateRequestViewModel) :
    (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // The list gets no holder wrapping, unlike in the transport reducers.
        return context.state.copy(showVisitorList = model.visitorList)
    }
}
