/*
 * Hosts TimePickerFragment so the user can pick one time slot from the list in the launch intent.
 * It requires the EXTRA_TIME_SLOTS list and falls back to the first slot when no current slot is
 * given. The fragment is added only when the container is empty.
 */
package ru.velrefen.app.screens.time_picker

import android.os.Bundle

import ru.velrefen.R
import ru.velrefen.app.screens._base.AppActivity
import ru.velrefen.domain.models_old.TimeSlot

class TimeSlotPickerActivity : AppActivity() {

    companion object {
        const val EXTRA_TIME_SLOTS = "TimeSlotPickerActivity.EXTRA_TIME_SLOTS"
        const val EXTRA_CURRENT_TIME_SLOT = "TimeSlotPickerActivity.EXTRA_CURRENT_TIME_SLOT"
    }

    override fun getLayoutId() = R.layout.activity_image_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val timeSlots = intent.getParcelableArrayListExtra<TimeSlot>(EXTRA_TIME_SLOTS)
        // A missing list stops the activity with an IllegalArgumentException carrying this
        // message.
        requireNotNull(timeSlots) { "$EXTRA_TIME_SLOTS not found" }
        // The fallback indexes the first element, so an empty list with no current slot throws.
        val currentTimeSlot = intent.getParcelableExtra<TimeSlot>(EXTRA_CURRENT_TIME_SLOT) ?: timeSlots[0]
        val tag = "TimeSlotPickerFragment"
        // After recreation, super.onCreate has already restored the fragment into the container,
        // so this check keeps a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.frame_layout,
                    TimePickerFragment.getInstance(timeSlots, currentTimeSlot),
                    tag
                )
                .commit()
        }
    }
}
