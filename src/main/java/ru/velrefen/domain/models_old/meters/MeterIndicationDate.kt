package ru.velrefen.domain.models_old.meters

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date

/**
 * Days of the month for sending meter readings; equal from and to means the whole month.
 */
class MeterIndicationDate : Parcelable {
    val meterType: MeterType
        get() = MeterType.valueOf(meterTypeName)
    private val meterTypeName = ""
    var from = 0
    var to = 0

    val fromDate: Date
        get() {
            val calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, from) }
            return calendar.time
        }

    /**
     * Example: from 25, to 5 in December gives 5 January of the next year.
     */
    val toDate: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_MONTH, to)
            // A period ending on or before its start day ends in the next month
            if (from >= to) {
                val month = calendar.get(Calendar.MONTH)
                // Month plus one would not roll the year, so December is handled apart.
                if (month == Calendar.DECEMBER) {
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1)
                    calendar.set(Calendar.MONTH, 0)
                } else {
                    calendar.set(Calendar.MONTH, month + 1)
                }
            }
            return calendar.time
        }

    /**
     * True on any day for a whole-month period, otherwise only from day from to day to inclusive.
     */
    fun isNowAppropriate(): Boolean {
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        return allMonthPeriod() || currentDay in from..to
    }

    private fun allMonthPeriod() = from == to

    override fun describeContents() = 0

    // Only a presence marker is parcelled; no state is written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeterIndicationDate> = object : Parcelable.Creator<MeterIndicationDate> {
            override fun createFromParcel(`in`: Parcel): MeterIndicationDate {
                `in`.readInt()
                return MeterIndicationDate()
            }

            override fun newArray(size: Int) = arrayOfNulls<MeterIndicationDate>(size)
        }
    }
}
