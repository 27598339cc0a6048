/*
 * Carries a date string and an optional list of time slots, and moves both through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order: the date first,
 * then the list block. CREATOR is the entry point Android uses to rebuild an instance from a
 * Parcel.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

data class DatesTimeSlot(val date: String?, val times: List<TimeSlot>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.let {
            // A leading 0 marks a null list, otherwise the size and the items follow
            if (it.readInt() == 0) null else arrayListOf<TimeSlot>().apply {
                // The size is read once, when the range is built, and then each slot is read in
                // order by TimeSlot's own creator.
                for (i in 0 until it.readInt()) {
                    val timeSlot = TimeSlot.CREATOR.createFromParcel(it)
                    add(timeSlot)
                }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // For two slots this writes 1, 2 and then both slots. A null list writes only 0, so the
        // reader never looks for a size.
        times?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DatesTimeSlot> {
        override fun createFromParcel(parcel: Parcel): DatesTimeSlot {
            return DatesTimeSlot(parcel)
        }

        override fun newArray(size: Int): Array<DatesTimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
