/*
 * Holds up to three mutable reading strings and parcels them as three nullable strings in the
 * order value1, value2, value3.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable

data class MeterNewValue(
        var value1: String? = null,
        var value2: String? = null,
        var value3: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value1)
        dest.writeString(value2)
        dest.writeString(value3)
    }

    companion object CREATOR : Parcelable.Creator<MeterNewValue> {
        override fun createFromParcel(source: Parcel): MeterNewValue {
            // Kotlin evaluates arguments left to right, so each readString matches the write
            // order, and Parcel keeps a null string as null.
            return MeterNewValue(source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<out MeterNewValue?> {
            return arrayOfNulls(size)
        }
    }
}
