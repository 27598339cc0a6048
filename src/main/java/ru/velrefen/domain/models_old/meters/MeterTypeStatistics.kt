/*
 * Pairs an optional meter type string with a count and parcels them as a string followed by an
 * int. Because readString returns null as written, meterType needs no presence flag.
 */
package ru.velrefen.domain.models_old.meters

import android.os.Parcel
import android.os.Parcelable

data class MeterTypeStatistics(
    val meterType: String?,
    val count: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meterType)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeterTypeStatistics> {
        override fun createFromParcel(parcel: Parcel): MeterTypeStatistics {
            // The arguments are evaluated left to right, so the string is read before the int,
            // matching the write order.
            return MeterTypeStatistics(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<MeterTypeStatistics?> {
            return arrayOfNulls(size)
        }
    }
}
