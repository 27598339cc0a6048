/*
 * Carries a date, a from string, a to string and an optional conflict flag, and parcels them in
 * that order. The constructor and writeToParcel must keep the same sequence.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

/**
 * isConflicted defaults to null, so it has three states: unknown, true or false.
 */
class DateRequest(val date: String?, val from: String?, val to: String?, val isConflicted: Boolean? = null) : Parcelable {
    /**
     * The nullable strings are read directly. isConflicted reads a presence marker first and then
     * its value only when the marker is nonzero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(from)
        parcel.writeString(to)
        // Example: null writes [0], false writes [1, 0], and true writes [1, 1].
        if (isConflicted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isConflicted) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateRequest> {
            override fun createFromParcel(parcel: Parcel): DateRequest {
                return DateRequest(parcel)
            }

            override fun newArray(size: Int): Array<DateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
