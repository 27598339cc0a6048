/*
 * Reducer for Orbit's reduce block that rebuilds the time-slot part of the screen state from the
 * chosen slot. It marks the picker as loaded without error, showing the passed time text and the
 * view model's selected date.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class ServiceInfoViewModelSetSelectTimeClosure2x1(
    private val viewModel: ServiceInfoViewModel,
    private val timeSlot: String,
) : (SimpleContext<ServiceInfoState>) -> ServiceInfoState {
    override fun invoke(context: SimpleContext<ServiceInfoState>): ServiceInfoState {
        val state = context.state
        // The stored slot is read from the view model, while the displayed time text comes from
        // the constructor argument.
        val selectedTimeSlot = viewModel.selectedTimeSlot
        val selectedDate = viewModel.selectedDatesTimeSlot?.date
        // A null from the date helper becomes an empty date text instead of a null field.
        val dateStr = DatesHelper.getDateRequest(selectedDate) ?: ""
        return state.copy(
            timeSlotFragmentState = TimeSlotFragmentState.Loaded(
                isError = false,
                dateText = dateStr,
                timeText = timeSlot
            ),
            timeSlot = selectedTimeSlot
        )
    }
}
