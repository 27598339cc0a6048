/*
 * Carries the result of a confirmation-code request: a success flag, a token, a status and the
 * seconds until another code may be requested. It parcels these four values in a fixed order, and
 * the private top-level function of the same name reads them back in that order for CREATOR.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

open class ConfirmCode (val success: Boolean,
                        val token: String,
                        val status: String,
                        val secondsToNextCode: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(token)
        parcel.writeString(status)
        parcel.writeInt(secondsToNextCode)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ConfirmCode> {
            override fun createFromParcel(parcel: Parcel): ConfirmCode {
                return ConfirmCode(parcel)
            }

            override fun newArray(size: Int): Array<ConfirmCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}

private fun ConfirmCode(parcel: Parcel): ConfirmCode {
    // Both strings are asserted non-null to fit the non-nullable properties, so a null string in
    // the parcel throws here.
    return ConfirmCode(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt())
}
