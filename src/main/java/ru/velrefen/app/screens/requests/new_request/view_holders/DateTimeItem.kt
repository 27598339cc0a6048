/*
 * Read-only holder for a day's slot list plus an optional chosen day and an optional chosen time
 * slot; the getters return the constructor values unchanged.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders

import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.TimeSlot

open class DateTimeItem(
    private val timeSlots: List<DatesTimeSlot>,
    private val datesTimeSlot: DatesTimeSlot?,
    private val timeSlot: TimeSlot?
) {
    fun getTimeSlots() = timeSlots
    fun getDatesTimeSlot() = datesTimeSlot
    fun getTimeSlot() = timeSlot
}
