/*
 * Reducer step run for a chosen date. It marks the time slot section Loaded, using the formatted
 * date and the text of the view model's cached slot.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class NewRequestViewModelOnDateSelectedClosure3(
    private val date: String,
    private val viewModel: NewRequestViewModel
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            // A null result from getDateRequest becomes an empty string, so Loaded never receives
            // a null date text.
            val dateRequest = DatesHelper.getDateRequest(date) ?: ""
            // cachedSelectedTimeSlot is read when the reducer runs, so it must already hold the
            // intended slot before this step executes.
            val timeSlotString = viewModel.getTimeSlotString(viewModel.cachedSelectedTimeSlot)
            state.copy(
                timeSlotFragmentState = TimeSlotFragmentState.Loaded(
                    false,
                    dateRequest,
                    timeSlotString
                )
            )
        }
    }
}
