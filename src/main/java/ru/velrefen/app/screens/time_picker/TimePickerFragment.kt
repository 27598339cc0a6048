/*
 * Shows the time slots passed in its arguments and returns the tapped one to the hosting activity.
 * getInstance stores the slot list and the current slot under the activity's extra keys.
 * onCreateViewCustom reads them back and wires a TimeSlotAdapter into the RecyclerView. On a tap
 * it sets RESULT_OK with the slot's from and to values plus the slot itself, then finishes the
 * activity.
 */
package ru.velrefen.app.screens.time_picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.velrefen.R
import ru.velrefen.app.screens._base.AppFragment
import ru.velrefen.domain.models_old.TimeSlot

class TimePickerFragment : AppFragment() {

    private var adapter: TimeSlotAdapter? = null

    companion object {
        /**
         * Result-intent keys under which the chosen slot's from and to values are returned.
         */
        const val FROM = "FROM"
        const val TO = "TO"

        fun getInstance(timeSlots: ArrayList<TimeSlot>, currentTimeSlot: TimeSlot): Fragment =
            TimePickerFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(TimeSlotPickerActivity.EXTRA_TIME_SLOTS, timeSlots)
                    putParcelable(TimeSlotPickerActivity.EXTRA_CURRENT_TIME_SLOT, currentTimeSlot)
                }
            }
    }

    override fun getLayoutId() = R.layout.fragment_time_picker

    override fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
        view?.apply {
            // The !! throws if the fragment layout has no view with this id.
            val recyclerView = findViewById<RecyclerView>(R.id.time_picker_recycler_view)!!
            val timeSlots = arguments?.getParcelableArrayList<TimeSlot>(
                TimeSlotPickerActivity.EXTRA_TIME_SLOTS
            )
            val currentTimeSlot = arguments?.getParcelable<TimeSlot>(
                TimeSlotPickerActivity.EXTRA_CURRENT_TIME_SLOT
            )

            recyclerView.layoutManager = LinearLayoutManager(this@TimePickerFragment.context)

            TimeSlotAdapter(LayoutInflater.from(this@TimePickerFragment.context)).also {
                adapter = it
                it.setOnTimeClickListener(object : TimePickerHolder.ClickListener {
                    override fun onTimeClicked(item: TimeSlot, adapterPosition: Int) {
                        val intent = Intent().apply {
                            putExtra(FROM, item.from)
                            putExtra(TO, item.to)
                            // The cast selects the Parcelable overload of putExtra, so the caller
                            // can read the whole slot back under the same key used for the input.
                            putExtra(TimeSlotPickerActivity.EXTRA_CURRENT_TIME_SLOT, item as Parcelable)
                        }
                        // Both calls are skipped if the fragment is already detached, and then no
                        // result is delivered.
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                })
                recyclerView.adapter = it
                // The adapter's bind dereferences the current slot with !!, so a missing
                // current-slot argument makes the first row bind throw. Setting it before setItems
                // ensures it is present whenever rows get bound.
                currentTimeSlot?.let { timeSlot -> it.setCurrentTimeSlot(timeSlot) }
                it.setItems(timeSlots)
            }
        }
    }

    override fun clearStackBeforeOpen() = false
}
