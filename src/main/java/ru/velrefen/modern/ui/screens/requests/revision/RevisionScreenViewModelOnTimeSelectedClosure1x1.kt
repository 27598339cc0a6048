/*
 * Builds the screen state after a time slot is picked. The time-slot fragment becomes Loaded, and
 * its date comes from the view model's cached selection while its time comes from the constructor
 * argument.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class RevisionScreenViewModelOnTimeSelectedClosure1x1(
    private val viewModel: RevisionScreenViewModel,
    private val timeSlot: String
) : (SimpleContext<RevisionScreenState>) -> RevisionScreenState {

    override fun invoke(state: SimpleContext<RevisionScreenState>): RevisionScreenState {
        // A time slot that was in error is reset here, because isError is always false. If the
        // date helper yields null, the date text becomes an empty string rather than null.
        return state.state.copy(
            timeSlotFragmentState = TimeSlotFragmentState.Loaded(
                isError = false,
                dateText = DatesHelper.getDateRequest(viewModel.cachedSelectedDatesTimeSlot?.date) ?: "",
                timeText = timeSlot
            )
        )
    }
}
