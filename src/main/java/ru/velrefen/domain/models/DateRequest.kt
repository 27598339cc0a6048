/*
 * Parcels a date and optional from and to strings, any of which may be null, in the order date,
 * from, to. The private top-level function named like the class rebuilds the object from a parcel
 * in that same order, and CREATOR calls it.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

class DateRequest(val date: String?, val from: String?, val to: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(from)
        parcel.writeString(to)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DateRequest> {
            override fun createFromParcel(parcel: Parcel): DateRequest {
                return DateRequest(parcel)
            }

            override fun newArray(size: Int): Array<DateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

private fun DateRequest(parcel: Parcel): DateRequest {
    return DateRequest(
        parcel.readString(),
        parcel.readString(),
        parcel.readString())
}
