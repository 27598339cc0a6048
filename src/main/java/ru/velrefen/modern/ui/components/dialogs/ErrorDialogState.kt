/*
 * Models whether the error dialog is shown and what it says, as a Parcelable sealed type so the
 * state can be written to a Parcel and rebuilt from it.
 */
package ru.velrefen.modern.ui.components.dialogs

import android.os.Parcel
import android.os.Parcelable

sealed class ErrorDialogState : Parcelable {

    data class Visible(val title: String? = null, val errorText: String?) : ErrorDialogState() {

        override fun describeContents() = 0

        /**
         * The title is written before the error text, and createFromParcel reads them back in that
         * order; either string may be null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(errorText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Visible> {
                override fun createFromParcel(parcel: Parcel) =
                    Visible(
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Visible>(size)
            }
        }
    }

    object Gone : ErrorDialogState() {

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
         * Gone writes one int, which its creator reads and discards before returning the same
         * singleton.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

}
