/*
 * Reducer that returns a state copy whose visitor list is the view model's visitor list, passed in
 * directly without a state holder.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewKppCreateRequestViewModelAddVisitorClosure1x1(private val model: NewKppCreateRequestViewModel) :
    (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // All other fields carry over unchanged through copy.
        return context.state.copy(
            showVisitorList = model.visitorList
        )
    }
}
