/*
 * Callback receiving the current TimeSlot, which callers may pass as null.
 */
package ru.velrefen.modern.ui.components.datefields

import ru.velrefen.domain.models_old.TimeSlot

interface OnTimeSlotSelectListener {
    fun onTimeSlotSelect(currentTimeSlot: TimeSlot?)
}
