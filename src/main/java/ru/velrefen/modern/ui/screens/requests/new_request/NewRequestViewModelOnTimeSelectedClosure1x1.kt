/*
 * Reducer for a picked time slot: it switches the time slot section to a loaded state showing the
 * cached date and that slot.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class NewRequestViewModelOnTimeSelectedClosure1x1(
    val viewModel: NewRequestViewModel,
    val timeSlot: String
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    /**
     * isError is forced to false, clearing any earlier error; a null result from the date helper
     * becomes an empty dateText.
     */
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState = context.state.copy(
        timeSlotFragmentState = TimeSlotFragmentState.Loaded(
            isError = false,
            dateText = DatesHelper.getDateRequest(viewModel.cachedSelectedDatesTimeSlot?.date).orEmpty(),
            timeText = timeSlot
        ),
    )
}
