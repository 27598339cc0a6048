/*
 * Describes a monthly day-of-month window, from and to, for submitting readings of one meter type.
 * It turns the window into dates based on the current month and checks whether today falls inside
 * it. The class parcels itself by hand: the writer puts a marker int first, and CREATOR reads and
 * drops that marker before the fields.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date

class MeterIndicationDate() : Parcelable {

    var from: Int = 0
    var to: Int = 0
    /**
     * Stores an enum constant name, which getMeterType converts with valueOf.
     */
    private var meterType: String = ""

    val fromDate: Date
        get() {
            val calendar = Calendar.getInstance()
            // Keeps the current year, month and time of day. Because Calendar is lenient, day 31
            // in a 30-day month rolls into the next month.
            calendar[Calendar.DAY_OF_MONTH] = from
            return calendar.time
        }

    val toDate: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = to
            if (from >= to) {
                val month = calendar[Calendar.MONTH]
                if (month == Calendar.DECEMBER) {
                    calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + 1
                    calendar[Calendar.MONTH] = Calendar.JANUARY
                } else {
                    calendar[Calendar.MONTH] = month + 1
                }
            }
            return calendar.time
        }

    /**
     * Equal from and to means the whole month is open. When from > to the window wraps the month
     * end, so for from 20, to 5 day 25 is accepted.
     */
    fun isNowAppropriate(): Boolean {
        val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        // For a wrapping window with from 20 and to 5, day 10 fails both tests (10 > 5 and 20 >
        // 10), so the method returns false.
        if (!allMonthPeriod() && (if (from < to) day > to || from > day else day > to && from > day)) {
            return false
        }
        return true
    }

    fun getMeterType(): MeterType {
        // Throws IllegalArgumentException if meterType is empty or matches no constant.
        return MeterType.valueOf(meterType)
    }

    private fun allMonthPeriod(): Boolean {
        return from == to
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A marker int is written, followed by from, to and meterType.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeInt(from)
        parcel.writeInt(to)
        parcel.writeString(meterType)
    }

    companion object CREATOR : Parcelable.Creator<MeterIndicationDate> {
        override fun createFromParcel(parcel: Parcel): MeterIndicationDate {
            // Reads and discards the marker so that the next reads line up with from, to and
            // meterType.
            parcel.readInt()
            return MeterIndicationDate().apply {
                from = parcel.readInt()
                to = parcel.readInt()
                meterType = parcel.readString() ?: ""
            }
        }

        override fun newArray(size: Int): Array<MeterIndicationDate?> {
            return arrayOfNulls(size)
        }
    }

}
