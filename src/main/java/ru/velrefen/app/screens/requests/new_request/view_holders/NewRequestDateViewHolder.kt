/*
 * Fills the date and time row of a new request from a DateTimeItem and passes the user's choices
 * out. bind writes the slot's day, formatted by DatesHelper, into a locked date field. It writes
 * the current slot's range into the time field, and disables the time button when there is no
 * slot. The date button opens a picker over the item's slots and forwards the day to
 * OnDateSelectListener. The time button starts TimeSlotPickerActivity for a result on the hosting
 * activity.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.app.screens.requests.new_request.DatePickerDialogHelper
import ru.velrefen.app.screens.time_picker.TimeSlotPickerActivity
import ru.velrefen.helpers.DatesHelper

class NewRequestDateViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    SelfInflatingViewHolder(R.layout.item_select_date_request, inflater, parent) {

    private val tvDate: EditText = itemView.findViewById<EditText>(R.id.date)!!
    private val tvTime: TextView = itemView.findViewById<TextView>(R.id.time)!!
    private val btnSelectDate: View = itemView.findViewById<View>(R.id.btnSelectDate)!!
    private val btnSelectTime: View = itemView.findViewById<View>(R.id.btnSelectTime)!!


    fun bind(
        item: DateTimeItem,
        fragmentActivity: FragmentActivity,
        listener: OnDateSelectListener
    ) {
        item.getDatesTimeSlot()?.let { dateTimeSlot ->
            val date = DatesHelper.getDateRequest(dateTimeSlot.date)
            tvDate.setText(date)
            // Locking the field leaves the picker button as the only way to change the date.
            tvDate.isEnabled = false
        }
        item.getTimeSlot().let {
            if (it == null) {
                tvTime.text = "Нет доступных слотов"
                btnSelectTime.isClickable = false
                btnSelectTime.isFocusable = false
                btnSelectTime.isEnabled = false
            } else {
                // If from and to print as 10:00 and 12:00, the field reads 10:00 - 12:00. The
                // button is enabled again because a recycled holder may still carry the disabled
                // state.
                tvTime.text = "${it.from} - ${it.to}"
                btnSelectTime.isClickable = true
                btnSelectTime.isFocusable = true
                btnSelectTime.isEnabled = true
            }
        }
        tvTime.isEnabled = false

        btnSelectDate.setOnClickListener {
            DatePickerDialogHelper.showDatePicker(
                fragmentActivity, item.getTimeSlots()
            ) { _, year, monthOfYear, dayOfMonth ->
                listener.onDateSelect(year, monthOfYear, dayOfMonth)
            }
        }

        btnSelectTime.setOnClickListener {
            // The result goes to the activity's onActivityResult with request code 1259. The
            // date's times are copied into an ArrayList because this extra needs one, and the
            // extra is null when no date slot is set.
            fragmentActivity.startActivityForResult(
                Intent(fragmentActivity, TimeSlotPickerActivity::class.java)
                    .putExtra("TimeSlotPickerActivity.EXTRA_CURRENT_TIME_SLOT", item.getTimeSlot())
                    .putParcelableArrayListExtra(
                        "TimeSlotPickerActivity.EXTRA_TIME_SLOTS",
                        item.getDatesTimeSlot()?.times?.let { ArrayList(it) }
                    ),
                1259
            )
        }
    }

    interface OnDateSelectListener {
        fun onDateSelect(year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

}
