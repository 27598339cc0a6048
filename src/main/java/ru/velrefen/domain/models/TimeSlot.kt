/*
 * A time range given as two optional strings, parceled by hand.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TimeSlot (
    val from: String?,
    val to: String?
) : Parcelable {
    /**
     * createFromParcel reads from first and then to. Changing one order without the other would
     * swap the bounds.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(from)
        out.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlot> = object : Parcelable.Creator<TimeSlot> {
            override fun createFromParcel(parcel: Parcel): TimeSlot {
                return TimeSlot(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<TimeSlot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
