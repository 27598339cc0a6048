/*
 * Carries an order response of error code, error message, order id, form URL and optional external
 * params, and writes it to a Parcel. The layout is four strings, then an int presence flag, then
 * the ExternalParams fields inline when the flag is 1.
 */
package ru.velrefen.domain.model.lk

import android.os.Parcel
import android.os.Parcelable

data class SberOrder(
    val errorCode: String = "",
    val errorMessage: String = "",
    val orderId: String = "",
    val formUrl: String = "",
    val externalParams: ExternalParams? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(errorCode)
        out.writeString(errorMessage)
        out.writeString(orderId)
        out.writeString(formUrl)
        // Presence flag precedes the optional external params
        if (externalParams == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested fields are written inline without a class header, so the reader calls
            // ExternalParams.CREATOR directly.
            externalParams.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SberOrder> {
            override fun createFromParcel(parcel: Parcel): SberOrder {
                // The flag is read between the fourth string and the nested fields, as it was
                // written. A flag of 0 gives null, and any other value, such as 1, parses six more
                // strings.
                return SberOrder(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ExternalParams.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<SberOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
