/*
 * Stores three values from construction in the screen state in one reduce step: the list of dates
 * with time slots, the chosen date and the chosen slot.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.TimeSlot

internal class ServiceInfoViewModelInitCalendarClosure2(
    private val timeSlots: List<DatesTimeSlot>?,
    private val datesTimeSlot: DatesTimeSlot?,
    private val timeSlot: TimeSlot?,
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            // Nulls are written as given, so a null argument clears that field instead of keeping
            // its old value.
            state.copy(
                datesTimeSlotList = timeSlots,
                datesTimeSlot = datesTimeSlot,
                timeSlot = timeSlot,
            )
        }
    }
}
