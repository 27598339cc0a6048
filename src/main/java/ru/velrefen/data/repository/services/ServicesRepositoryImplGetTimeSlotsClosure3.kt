/*
 * Filters null entries out of a time-slot list so callers get only non-null slots.
 */
package ru.velrefen.data.repository.services

import ru.velrefen.domain.models_old.DatesTimeSlot

internal object ServicesRepositoryImplGetTimeSlotsClosure3 : (List<DatesTimeSlot?>) -> List<DatesTimeSlot> {

    override fun invoke(listOfDto: List<DatesTimeSlot?>) = listOfDto.filterNotNull()
}
