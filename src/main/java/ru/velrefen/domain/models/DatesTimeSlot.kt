/*
 * Pairs a date with an optional list of time slots and parcels both. writeToParcel writes the
 * date, then a 0/1 presence marker, and, when the list is present, its size followed by each
 * TimeSlot's own fields. The private top-level reader takes in the same sequence and passes each
 * element to TimeSlot.CREATOR.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

data class DatesTimeSlot(val date: String?, val times: List<TimeSlot>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        if (times == null) {
            parcel.writeInt(0)
        } else {
            // The marker keeps a null list apart from an empty one: null writes only 0, while an
            // empty list writes 1 and then size 0.
            parcel.writeInt(1)
            parcel.writeInt(times.size)
            for (timeSlot in times) {
                timeSlot.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DatesTimeSlot> {
            override fun createFromParcel(parcel: Parcel): DatesTimeSlot {
                return DatesTimeSlot(parcel)
            }

            override fun newArray(size: Int): Array<DatesTimeSlot?> {
                return arrayOfNulls(size)
            }
        }
    }
}

private fun DatesTimeSlot(parcel: Parcel): DatesTimeSlot {
    val date = parcel.readString()
    val times: MutableList<TimeSlot>?
    if (parcel.readInt() == 0) {
        times = null
    } else {
        // Elements are written back to back without per-item markers
        val size = parcel.readInt()
        times = ArrayList(size)
        for (i in 0 until size) {
            times.add(TimeSlot.CREATOR.createFromParcel(parcel))
        }
    }
    return DatesTimeSlot(date, times)
}
