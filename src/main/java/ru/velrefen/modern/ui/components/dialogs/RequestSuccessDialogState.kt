/*
 * Models the request-created dialog as a Parcelable sealed type: Visible carries the request id
 * and two display strings, and Gone carries nothing.
 */
package ru.velrefen.modern.ui.components.dialogs

import android.os.Parcel
import android.os.Parcelable

sealed class RequestSuccessDialogState : Parcelable {

    /**
     * Building a Visible without arguments gives an id of -1 and empty strings.
     */
    data class Visible(
        val requestId: Long = -1,
        val requestCreatedText: String = "",
        val requestCreatedReturnButton: String = ""
    ) : RequestSuccessDialogState() {

        override fun describeContents() = 0

        /**
         * The fields are written as long, string, string, and createFromParcel reads them in this
         * order; its !! holds because these strings are never null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(requestId)
            out.writeString(requestCreatedText)
            out.writeString(requestCreatedReturnButton)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Visible> {
                override fun createFromParcel(parcel: Parcel) =
                    Visible(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Visible>(size)
            }
        }
    }

    object Gone : RequestSuccessDialogState() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Gone> {
            override fun createFromParcel(parcel: Parcel): Gone {
                parcel.readInt()
                return Gone
            }

            override fun newArray(size: Int) = arrayOfNulls<Gone>(size)
        }

        override fun describeContents() = 0

        /**
         * Writes one int that the Gone creator reads and ignores, keeping reads and writes
         * aligned.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }
}
