/*
 * Holds a success flag, a token, a status string and a seconds count, and writes them to and reads
 * them from a Parcel in that fixed order. The class is open, so subclasses inherit this parcel
 * layout.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

open class ConfirmCode(val success: Boolean,
                   val token: String,
                   val status: String,
                   val secondsToNextCode: Int) : Parcelable {
    /**
     * Token and status are read with !!, so a parcel holding null at either position throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because success is non-nullable, it is stored as 1 or 0 with no null marker.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(token)
        parcel.writeString(status)
        parcel.writeInt(secondsToNextCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmCode> {
            override fun createFromParcel(parcel: Parcel): ConfirmCode {
                return ConfirmCode(parcel)
            }

            override fun newArray(size: Int): Array<ConfirmCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
