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
    private var meterTypeName = ""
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
     * True on any day for a whole-month period, otherwise only from day from to day to inclusive;
     * when from > to the period wraps the month end, so for from 20, to 5 day 25 is accepted.
     */
    fun isNowAppropriate(): Boolean {
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        return allMonthPeriod() || if (from > to) (currentDay >= from || currentDay <= to) else currentDay in from..to
    }

    private fun allMonthPeriod() = from == to

    override fun describeContents() = 0

    // A presence marker is parcelled, followed by the type name and the days
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(meterTypeName)
        dest.writeInt(from)
        dest.writeInt(to)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeterIndicationDate> = object : Parcelable.Creator<MeterIndicationDate> {
            override fun createFromParcel(`in`: Parcel): MeterIndicationDate {
                `in`.readInt()
                return MeterIndicationDate().apply {
                    meterTypeName = `in`.readString() ?: ""
                    from = `in`.readInt()
                    to = `in`.readInt()
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<MeterIndicationDate>(size)
        }
    }
}
