/*
 * Holds whether the review dialog is shown as a Parcelable sealed type. Gone writes its parcel by
 * hand, while Visible relies on @Parcelize.
 */
package ru.velrefen.modern.ui.components.dialogs.review_dialog

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ReviewDialogState : Parcelable {

    data object Gone : ReviewDialogState {

        override fun describeContents(): Int = 0

        /**
         * Writes one int, which createFromParcel reads back so that reads and writes of the parcel
         * stay in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Gone> = object : Parcelable.Creator<Gone> {

            override fun createFromParcel(src: Parcel): Gone {
                src.readInt()
                // Returns the single object, so a restored state still equals Gone.
                return Gone
            }

            override fun newArray(size: Int): Array<Gone?> {
                return arrayOfNulls(size)
            }

        }

    }

    @Parcelize
    data class Visible(val isNeedToOpenRequest: Boolean = false) : ReviewDialogState

}
