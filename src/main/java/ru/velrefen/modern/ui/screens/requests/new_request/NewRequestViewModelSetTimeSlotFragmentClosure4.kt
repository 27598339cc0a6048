/*
 * Intent step that shows the time slot fragment as loaded with the chosen date and time, clearing
 * any error flag on it.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class NewRequestViewModelSetTimeSlotFragmentClosure4(
    private val selectedDateSlotString: String?,
    private val selectedTimeSlotString: String?
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            // A null result from DatesHelper.getDateRequest, or a null time string, becomes empty
            // text, so the fragment never receives null.
            state.copy(timeSlotFragmentState = TimeSlotFragmentState.Loaded(
                isError = false,
                dateText = DatesHelper.getDateRequest(selectedDateSlotString).orEmpty(),
                timeText = selectedTimeSlotString.orEmpty()
            ))
        }
    }
}
