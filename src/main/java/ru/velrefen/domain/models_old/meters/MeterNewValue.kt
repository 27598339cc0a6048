/*
 * Holds up to three optional meter readings as strings, parcelled as three nullable strings in
 * order.
 */
package ru.velrefen.domain.models_old.meters

import android.os.Parcel
import android.os.Parcelable

data class MeterNewValue(var value1: String? = null, var value2: String? = null, var value3: String? = null) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(value1)
            writeString(value2)
            writeString(value3)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeterNewValue> = object : Parcelable.Creator<MeterNewValue> {
            // Arguments are read left to right, so value1, value2 and value3 come back in the
            // order they were written, nulls included.
            override fun createFromParcel(`in`: Parcel) = MeterNewValue(
                `in`.readString(), `in`.readString(), `in`.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MeterNewValue>(size)
        }
    }
}
