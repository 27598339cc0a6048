/*
 * Immutable record of one intercom call that can be passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the four fields in the same
 * order.
 */
package ru.velrefen.modern.features.intercom.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Call(
    val callStatus: CallStatus,
    val callResultStatus: CallResultStatus,
    val date: String,
    val preview: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums travel by constant name. If a name has no matching constant, valueOf throws
        // IllegalArgumentException when the parcel is read.
        parcel.writeString(callStatus.name)
        parcel.writeString(callResultStatus.name)
        parcel.writeString(date)
        parcel.writeString(preview)
    }

    class Creator : Parcelable.Creator<Call> {
        /**
         * The !! assumes each string was written non-null, which holds for parcels produced by
         * writeToParcel above.
         */
        override fun createFromParcel(parcel: Parcel): Call =
            Call(
                callStatus = CallStatus.valueOf(parcel.readString()!!),
                callResultStatus = CallResultStatus.valueOf(parcel.readString()!!),
                date = parcel.readString()!!,
                preview = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<Call?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Call> = Creator()
    }
}
