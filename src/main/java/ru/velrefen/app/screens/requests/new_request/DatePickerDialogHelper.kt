/*
 * Builds and shows a MaterialDateTimePicker date dialog that opens on today, either unrestricted
 * or limited to the dates of given time slots. The slot-based overload parses each slot's
 * "yyyy-MM-dd" date and keeps only slots that have times. It makes those dates the only selectable
 * days and bounds the calendar by the first and last of them in list order. An empty slot list
 * pins both bounds to today with no selectable days. Both overloads set the listener, force the
 * light theme and show the dialog under the same fragment tag.
 */
package ru.velrefen.app.screens.requests.new_request

import androidx.fragment.app.FragmentActivity

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import ru.velrefen.domain.models_old.DatesTimeSlot

object DatePickerDialogHelper {

    @JvmStatic
    fun showDatePicker(activity: FragmentActivity, timeSlots: List<DatesTimeSlot>, onDateSetListener: DatePickerDialog.OnDateSetListener) {
        val datePickerDialog = createDatePickerDialog(onDateSetListener)
        datePickerDialog.setOnDateSetListener(onDateSetListener)
        // With no slots the range collapses to the single day today and no day is selectable, so
        // the user cannot pick anything.
        if (timeSlots.isEmpty()) {
            val today = Calendar.getInstance()
            datePickerDialog.apply {
                minDate = today
                maxDate = today
                setSelectableDays(emptyArray())
            }
        } else {
            // Dates keep the order of the input list and are not sorted, so the first and last
            // entries only bound the range correctly when slots arrive in ascending date order.
            val dates = getSelectabledListDates(timeSlots)
            val today = Calendar.getInstance()
            datePickerDialog.apply {
                setSelectableDays(dates.toTypedArray())
                // No usable dates left: pin the range to today, as for an empty slot list
                minDate = dates.firstOrNull() ?: today
                maxDate = dates.lastOrNull() ?: today
            }
        }
        datePickerDialog.setThemeDark(false)
        datePickerDialog.show(activity.supportFragmentManager, "DatePickerDialog")
    }

    @JvmStatic
    fun showDatePicker(activity: FragmentActivity, onDateSetListener: DatePickerDialog.OnDateSetListener) {
        val datePickerDialog = createDatePickerDialog(onDateSetListener)
        datePickerDialog.setOnDateSetListener(onDateSetListener)
        datePickerDialog.setThemeDark(false)
        datePickerDialog.show(activity.supportFragmentManager, "DatePickerDialog")
    }

    private fun getDate(date: String): Calendar {
        val format = SimpleDateFormat("yyyy-MM-dd")
        var today = Calendar.getInstance()
        try {
            val selectedDate = format.parse(date)!!
            today = selectedDate.dateToCalendar()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return today
    }

    /**
     * The dialog initially shows today; Calendar.MONTH is zero-based, which is the form
     * newInstance takes.
     */
    private fun createDatePickerDialog(onDateSetListener: DatePickerDialog.OnDateSetListener): DatePickerDialog {
        val today = Calendar.getInstance()
        return DatePickerDialog.newInstance(
            onDateSetListener,
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH))
    }

    // Only dates that have at least one time slot are selectable
    private fun getSelectabledListDates(datesTimesSlots: List<DatesTimeSlot>): MutableList<Calendar> {
        // Slots whose times are null or empty are dropped, so their days stay unselectable.
        val filteredTimeSlots = datesTimesSlots.filter { !it.times.isNullOrEmpty() }
        val format = SimpleDateFormat("yyyy-MM-dd")
        val dates = mutableListOf<Calendar>()
        for (item in filteredTimeSlots) {
            try {
                // An unparsable date is printed and skipped, so that slot simply doesn't appear; a
                // null result from parse would throw through the !! instead.
                val selectedDate = format.parse(item.date)!!
                Calendar.getInstance().apply {
                    dates.add(selectedDate.dateToCalendar())
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return dates
    }

    /**
     * The Calendar uses the default time zone and locale, with its time set to the parsed instant.
     */
    private fun Date.dateToCalendar(): Calendar {
        return Calendar.getInstance().apply {
            time = this@dateToCalendar
        }
    }
}
